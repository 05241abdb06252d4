package app.core;

import kotlinx.serialization.json.Json;
import kotlinx.serialization.json.JsonElement;

/**
 * A configured JSON format: parses text into a JSON tree.
 */
public final class JsonCodec {
    public final Json format;

    public JsonCodec(Json format) {
        this.format = format;
    }

    /**
     * Throws on text that is not valid JSON.
     */
    public JsonElement parse(String text) {
        return format.parseToJsonElement(text);
    }

    public <T> String encodeToString(kotlinx.serialization.SerializationStrategy<T> serializer, T value) {
        return format.encodeToString(serializer, value);
    }

    /** Throws on text that is not valid JSON for the deserializer. */
    public <T> T decodeFromString(kotlinx.serialization.DeserializationStrategy<T> deserializer, String text) {
        return format.decodeFromString(deserializer, text);
    }
}

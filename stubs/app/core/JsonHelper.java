package app.core;

import kotlinx.serialization.json.JsonElement;
import kotlinx.serialization.json.JsonElementKt;
import kotlinx.serialization.json.JsonNull;
import kotlinx.serialization.json.JsonObject;
import kotlinx.serialization.json.JsonPrimitive;

// Stand-in for the JSON field readers SwitchFunction1 kind 18 reads a lyrics search result with, over
// kotlinx.serialization's JSON elements: a field of an object, and a field's text or number (null when the field
// is missing, JSON null or not a plain value).
public final class JsonHelper {
    private JsonHelper() {
    }

    public static JsonElement get(JsonElement element, String name) {
        return element instanceof JsonObject ? ((JsonObject) element).get(name) : null;
    }

    public static String asString(JsonElement element) {
        return element instanceof JsonPrimitive && !(element instanceof JsonNull) ? ((JsonPrimitive) element).getContent() : null;
    }

    public static Number asNumber(JsonElement element) {
        return element instanceof JsonPrimitive && !(element instanceof JsonNull) ? JsonElementKt.getDoubleOrNull((JsonPrimitive) element) : null;
    }
}

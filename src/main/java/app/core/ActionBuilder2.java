package app.core;

import java.util.LinkedHashMap;
import java.util.Map;

import kotlinx.serialization.json.JsonElement;
import kotlinx.serialization.json.JsonElementKt;
import kotlinx.serialization.json.JsonObject;

/**
 * Collects JSON object entries in insertion order; a later put under the same key replaces the
 * earlier one.
 */
public final class ActionBuilder2 {
    public final Map<String, JsonElement> content = new LinkedHashMap<>();

    public JsonElement put(String key, JsonElement element) {
        return content.put(key, element);
    }

    /** put with the element first, as the request-context lambdas call it. */
    public JsonElement put(JsonElement element, String key) {
        return content.put(key, element);
    }

    /** A number entry (kotlinx's JsonObjectBuilder.put(key, Number)). */
    public JsonElement putNumber(String key, Number value) {
        return content.put(key, JsonElementKt.JsonPrimitive(value));
    }

    /** A text entry (kotlinx's JsonObjectBuilder.put(key, String)). */
    public JsonElement putString(String key, String value) {
        return content.put(key, JsonElementKt.JsonPrimitive(value));
    }

    /** An element entry, element first. */
    public JsonElement putElement(JsonElement element, String key) {
        return content.put(key, element);
    }

    public JsonObject build() {
        return new JsonObject(content);
    }
}

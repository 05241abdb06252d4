package app.core;

import kotlinx.serialization.json.JsonPrimitive;

public final class JsonUtil {
    /** The descriptor of JsonPrimitive, read before a primitive's content is taken. */
    public static final JsonFieldDescriptor descriptor = new JsonFieldDescriptor(JsonPrimitive.Companion.serializer().getDescriptor());

    private JsonUtil() {
    }
}

package app.core;

import kotlinx.serialization.json.JsonElement;

// Stand-in for kotlinx.serialization's JSON element readers under the obfuscated name some files call: b a field
// of an object, c a primitive's number, d a primitive's text (each null when absent); JsonHelper's.
public final class be3 {
    private be3() {
    }

    public static JsonElement b(JsonElement element, String name) {
        return JsonHelper.get(element, name);
    }

    public static Number c(JsonElement element) {
        return JsonHelper.asNumber(element);
    }

    public static String d(JsonElement element) {
        return JsonHelper.asString(element);
    }
}

package app.core;

import android.text.Spanned;

import kotlinx.serialization.json.JsonElement;
import kotlinx.serialization.json.JsonElementKt;

public final class Futures {
    private Futures() {
    }

    /** Modifier.offset { IntOffset } under the name ContentLayoutFunction calls. */
    public static Modifier2 offsetBy(UiModifier base, kotlin.jvm.functions.Function1 offset) {
        return Offsets.offsetBy((Modifier2) base, offset);
    }

    /** Puts a number entry and returns the entry it replaced, or null. */
    public static JsonElement putNumber(ActionBuilder2 builder, String key, Number value) {
        return builder.put(key, JsonElementKt.JsonPrimitive(value));
    }

    /** Puts a string entry and returns the entry it replaced, or null. */
    public static JsonElement putString(ActionBuilder2 builder, String key, String value) {
        return builder.put(key, JsonElementKt.JsonPrimitive(value));
    }

    /** Whether the text carries at least one span of the given type. */
    public static boolean hasSpan(Spanned text, Class<?> type) {
        return text.nextSpanTransition(-1, text.length(), type) != text.length();
    }
}

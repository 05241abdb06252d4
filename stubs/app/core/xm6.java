package app.core;

// Stand-in for kotlin.text's String helpers under the obfuscated name some files call: N0 toLongOrNull, L0 startsWith.
public final class xm6 {
    private xm6() {
    }

    public static Long N0(String text) {
        return kotlin.text.StringsKt.toLongOrNull(text);
    }

    public static boolean L0(String text, String prefix, boolean ignoreCase) {
        return kotlin.text.StringsKt.startsWith(text, prefix, ignoreCase);
    }
}

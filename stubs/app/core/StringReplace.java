package app.core;

// Stand-in for kotlin.text's String.replace(old, new) under the name the player files call.
public final class StringReplace {
    private StringReplace() {
    }

    public static String replace(String text, String oldValue, String newValue) {
        return text.replace(oldValue, newValue);
    }
}

package app.core;

public final class ErrorHelper {
    private ErrorHelper() {
    }

    /** Throws IllegalArgumentException whose message is the prefix followed by the class name. */
    public static void throwForClass(Class<?> type, String prefix) {
        throw new IllegalArgumentException(prefix + type.getName());
    }
}

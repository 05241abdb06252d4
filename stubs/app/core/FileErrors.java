package app.core;

// Stand-in for Kotlin's require failure as CardShareTask calls it (the message is prefix + value).
public final class FileErrors {
    private FileErrors() {
    }

    public static RuntimeException illegalArgument(Object value, String prefix) {
        return Failures.illegalArgument(value, prefix);
    }
}

package app.core;

// Stand-in for kotlin's require(...) failure helper under the name the files use.
public final class ArgumentChecks {
    private ArgumentChecks() {
    }

    public static RuntimeException fail(String message) {
        throw new IllegalArgumentException(message);
    }
}

package app.core;

// Stand-in for the Kotlin runtime's IllegalStateException helper under the name some coroutine bodies call.
public final class Errors {
    private Errors() {
    }

    public static RuntimeException raise(String message) {
        throw new IllegalStateException(message);
    }
}

package app.core;

// Stand-in for kotlin's error(message) under the name the files call: throws IllegalStateException(message).
public final class Guard {
    private Guard() {
    }

    public static void error(String message) {
        throw new IllegalStateException(message);
    }
}

package app.core;

// Stand-in for Compose's throwIllegalStateException under its raw name (b).
public final class ix2 {
    private ix2() {
    }

    public static void b(String message) {
        throw new IllegalStateException(message);
    }
}

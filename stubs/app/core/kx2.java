package app.core;

// Stand-in for the unit library's precondition failures (IllegalStateException / IllegalArgumentException).
public final class kx2 {
    private kx2() {
    }

    public static RuntimeException a(String message) {
        throw new IllegalArgumentException(message);
    }

    public static RuntimeException b(String message) {
        throw new IllegalStateException(message);
    }
}

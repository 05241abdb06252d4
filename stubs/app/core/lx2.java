package app.core;

// Stand-in for Compose's throwIllegalArgumentException under its raw name (c).
public final class lx2 {
    private lx2() {
    }

    public static void c(String message) {
        throw new IllegalArgumentException(message);
    }
}

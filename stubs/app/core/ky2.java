package app.core;

// Stand-in for a checkNotNull(reference, message) helper under an obfuscated name (x).
public final class ky2 {
    private ky2() {
    }

    public static Object x(Object reference, String message) {
        if (reference == null) {
            throw new NullPointerException(message);
        }
        return reference;
    }
}

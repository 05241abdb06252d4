package app.core;

// Stand-in under an obfuscated name for Kotlin's error(message) some files call (i): throws an
// IllegalStateException with the message.
public final class xu1 {
    private xu1() {
    }

    public static void i(String message) {
        throw new IllegalStateException(message);
    }
}

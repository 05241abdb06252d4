package app.core;

// Stand-in under an obfuscated name for Kotlin's error(message) some files call (i): throws an
// IllegalStateException with the message; an instance (kind 7) is a spaced arrangement's start alignment.
public final class xu1 {
    /** Kind 7: a spaced arrangement's alignment of its items (um), at the start. */
    public final byte kind;

    public xu1(byte kind) {
        this.kind = kind;
    }

    public static void i(String message) {
        throw new IllegalStateException(message);
    }
}

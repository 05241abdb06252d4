package app.core;

// Stand-in under an obfuscated name for Kotlin's null-check failure some files call: c throws a
// NullPointerException with the message.
public final class dx0 {
    private dx0() {
    }

    public static void c(String message) {
        throw new NullPointerException(message);
    }
}

package app.core;

// Stand-in for a checkNotNull(reference, message) helper under an obfuscated name (x); D is checkState; d is the dialog
// layout's first content (DialogWindowLayout.java), which composes nothing.
public final class ky2 {
    public static void D(boolean expression) {
        if (!expression) {
            throw new IllegalStateException();
        }
    }

    private ky2() {
    }

    public static Object x(Object reference, String message) {
        if (reference == null) {
            throw new NullPointerException(message);
        }
        return reference;
    }

    public static final re2 d = (composer, changed) -> kotlin.Unit.INSTANCE;
}

package app.core;

// Stand-in for Compose's throwIllegalStateException under the name the focus invalidation calls.
public final class InvalidStateCheck {
    private InvalidStateCheck() {
    }

    public static void fail(String message) {
        throw new IllegalStateException(message);
    }
}

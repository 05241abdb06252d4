package app.core;

// Stand-in for Compose runtime's check failure: throws with the given message.
public final class RuntimeChecks {
    private RuntimeChecks() {
    }

    public static void fail(String message) {
        throw new IllegalStateException(message);
    }
}

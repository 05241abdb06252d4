package app.core;

/**
 * Composition locals of callbacks: onOpen, the action that opens the now-playing screen (the
 * Profile page hands it to its song rows). Nothing in the build provides it, so it reads null.
 */
public final class CallbackLocals {
    public static final CompositionKey onOpen = new CompositionKey(() -> null, (byte) 0);

    private CallbackLocals() {
    }
}

package app.core;

/**
 * The player session's record of its connected controllers, which ItemRenderer hands each render
 * call with the connection to render for. PlayerAction sends start and stop through its sender,
 * once the connection is ensured.
 */
public final class ConnectionManager {
    public ConnectionSender sender;

    /** A start or stop sent with no sender would be lost: it fails here instead. */
    public void ensureConnected() {
        if (sender == null) {
            throw new IllegalStateException("Not connected");
        }
    }
}

package app.core;

/**
 * The player session's record of its connected controllers, which ItemRenderer hands each render
 * call with the connection to render for. PlayerAction sends start and stop through its sender,
 * once the connection is ensured.
 */
public final class ConnectionManager {
    public ConnectionSender sender;
    /** The player that controllers' requests are applied to, once the session is initialised. */
    public PlayerListener playerListener;

    /** A request applied before the session has its player would be lost: it fails here instead. */
    public void ensureInitialized() {
        if (playerListener == null) {
            throw new IllegalStateException("Not initialized");
        }
    }

    /** Tells the connection's controller that its request was applied. */
    public void dispatch(Connection connection) {
        SessionStub.sendResult(this, connection, 0, new CommandResult(0));
    }

    /** A start or stop sent with no sender would be lost: it fails here instead. */
    public void ensureConnected() {
        if (sender == null) {
            throw new IllegalStateException("Not connected");
        }
    }
}

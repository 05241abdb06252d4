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
    /** The session's stub, which queues the player commands of the session's media keys (ConnectionTask). */
    public final SessionStub callback = new SessionStub(this);
    /** Each controller's (by its PeerId) subscribed library parent ids, and each parent id's controllers. */
    public final SetMultimap peerIndex = new SetMultimap();
    public final SetMultimap keyedConnections = new SetMultimap();
    /** Whether the media notification's own controller is connected; while it is, the system UI's controller stays hidden. */
    public boolean pending;
    public boolean released;
    /** The session callback's answer to a controller's items: u14.resolveAll by default. */
    public MediaItemResolver itemResolver = (connection, items) -> u14.resolveAll(items);

    public boolean isReleased() {
        return released;
    }

    /** The system UI's controller: a legacy one from the system UI package. */
    public static boolean isExempt(Connection connection) {
        return connection.version == 0 && "com.android.systemui".equals(connection.packageName);
    }

    /** The media notification's controller: a media3 controller connected with the notification flag in its hints. */
    public boolean resolvePending(Connection connection) {
        return connection.version != 0 && connection.hints.getBoolean("androidx.media3.session.MediaNotificationManager", false);
    }

    /** A request applied before the session has its player would be lost: it fails here instead. */
    public void ensureInitialized() {
        if (playerListener == null) {
            throw new IllegalStateException("Not initialized");
        }
    }

    /** A controller's items, as the session's callback answers them (u14.resolveAll; MediaSessionCommandStub). */
    public Object applyItems(Connection connection, java.util.List items) {
        return itemResolver.resolve(connection, items);
    }

    /** A controller that a request comes from: the media notification's own one marks it as connected (pending). */
    public void attach(Connection connection) {
        if (resolvePending(connection)) {
            pending = true;
        }
    }

    /** A predefined command reads the session's player (CustomCommandTask): it must be there (ensureInitialized). */
    public void prepare() {
        ensureInitialized();
    }

    /** The session's player is only used from the application (main) thread. */
    public void checkThread() {
        StateChecks.verify(android.os.Looper.myLooper() == android.os.Looper.getMainLooper());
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

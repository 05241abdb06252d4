package app.core;

/** A session that SessionHolder holds once something assigns it. */
public abstract class Session {
    /** The session's connected controllers and its player (ApplyStateTask). */
    public ConnectionManager connectionManager;

    /** Ends the session (SwitchFunction1 kind 15). */
    public abstract void dispose();

    /** Ends the session (CleanupRunnable's other kinds). */
    public void close() {
        dispose();
    }
}

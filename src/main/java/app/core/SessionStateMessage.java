package app.core;

/**
 * The stored session message that SessionHolder2 builds: it keeps the session's current state. (The
 * SessionStore, the player's listener set, is another type.)
 */
public final class SessionStateMessage extends MessageBase {
    private SessionState currentState;

    public SessionState getCurrentState() {
        return currentState;
    }

    public void setCurrentState(SessionState state) {
        currentState = state;
    }
}

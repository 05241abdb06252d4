package app.core;

// Stand-in for Compose's DeadKeyCombiner: the accent of a dead key waiting for the next key.
public final class DeadKeyState {
    public Integer pendingDeadChar;
}

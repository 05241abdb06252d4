package app.core;

// Stand-in for a handle in a ConnectionRegistry: its connection while open, null once closed.
public final class ConnectionHandle {
    public SocketConnection connection;
}

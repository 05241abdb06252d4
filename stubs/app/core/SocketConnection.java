package app.core;

// Stand-in for an open connection a ConnectionHandle holds: closeConnection() closes it.
public interface SocketConnection {
    void closeConnection();
}

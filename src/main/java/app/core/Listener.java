package app.core;

// One-method callback invoked with a Connection.
public interface Listener {
    void onEvent(Connection connection);
}

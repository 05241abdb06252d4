package app.core;

// Stand-in for the remote player a media3 controller drives (PlayerAction): its connection manager.
public class PlayerHolder {
    public final ConnectionManager connectionManager;

    public PlayerHolder(ConnectionManager connectionManager) {
        this.connectionManager = connectionManager;
    }
}

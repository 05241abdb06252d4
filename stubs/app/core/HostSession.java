package app.core;

// Stand-in for Play services' Cast session that a SessionTransportManager serves; its session callbacks read only
// whether it is active.
public class HostSession {
    public boolean active;
}

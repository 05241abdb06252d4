package app.core;

// Stand-in for Play services' Cast session that a SessionTransportManager serves; the manager reads none of its members.
public class HostSession {
}

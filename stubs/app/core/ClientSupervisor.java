package app.core;

// Stand-in for Play services' client supervisor, which binds a client's service connection. Play services is not on
// this device, so nothing is bound through it; clients only hold it.
public final class ClientSupervisor {
}

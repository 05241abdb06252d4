package app.core;

// Stand-in for Play services' GoogleApiClient.ConnectionCallbacks: told when a client connects; the
// stand-in clients never connect, so nothing calls it.
public interface ConnectionCallbacks {
}

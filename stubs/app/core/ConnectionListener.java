package app.core;

// Stand-in for Play services' connection listeners (OnConnectionFailedListener) handed to a client.
public interface ConnectionListener {
}

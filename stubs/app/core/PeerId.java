package app.core;

// Stand-in for media3's MediaSession.ControllerCb: the callback a connected controller is reached through (a Connection's peerId; ConnectionManager's peerIndex keys its subscriptions by it).
// As in media3, each message to the controller does nothing unless the callback overrides it: send hands it a bundle
// the session sent (MediaSessionCommandStub).
public interface PeerId {
    default void send(int sequence, android.os.Bundle bundle) throws android.os.RemoteException {
    }
}

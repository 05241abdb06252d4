package app.core;

// Stand-in for media3's MediaSession.ControllerCb: the callback a connected controller is reached through (a Connection's peerId; ConnectionManager's peerIndex keys its subscriptions by it).
public interface PeerId {
}

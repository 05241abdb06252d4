package app.core;

import android.os.Bundle;
import android.os.RemoteException;

// Stand-in for media3's MediaSession.ControllerCb: the callback a connected controller is reached through (a Connection's peerId; ConnectionManager's peerIndex keys its subscriptions by it).
// As in media3, each message to the controller does nothing unless the callback overrides it: send hands it a bundle
// the session sent (MediaSessionCommandStub); the others are the messages MediaClientCallback, the binder's callback, sends.
public interface PeerId {
    default void send(int sequence, Bundle bundle) throws RemoteException {
    }

    /** The session lets the controller go. */
    default void disconnect() {
    }

    default void sendPairResult(int sequence, ErrorInfo result) throws RemoteException {
    }

    default void sendSessionInfo(int sequence, SessionDetails details) throws RemoteException {
    }

    default void sendCancel(int sequence) throws RemoteException {
    }

    /** A library parent's (or a search's) children changed; key names them, params are the controller's. */
    default void sendChunk(int sequence, SearchFilter params, String key) throws RemoteException {
    }

    default void sendStatus(int sequence, Bundle extras) throws RemoteException {
    }

    default void sendSessionEvent(int sequence, String query, int itemCount, SearchFilter params) throws RemoteException {
    }

    /** The player's commands the controller may now use. */
    default void sendCommands(int sequence, CommandSet commands) throws RemoteException {
    }

    default void sendProgress(int sequence, int current, int total) throws RemoteException {
    }

    default void sendLibraryResult(int sequence, LibraryReply result) throws RemoteException {
    }

    /** The player's state, less what the commands don't let the controller see (timeline, tracks). */
    default void sendPlayerState(int sequence, PlayerState state, CommandSet commands, boolean excludeTimeline, boolean excludeTracks)
            throws RemoteException {
    }

    /** The periodic position report, less what the controller may not see. */
    default void sendMetadata(int sequence, MetadataSnapshot position, boolean canAccessItem, boolean canAccessTimeline, int controllerVersion)
            throws RemoteException {
    }
}

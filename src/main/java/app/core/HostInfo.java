package app.core;

/**
 * The Listen Together state a screen shows: the room, whether this device hosts it, whether it is
 * connected, whether the room was not found, the status message, and the last sync received from
 * the host (null until one arrives).
 */
public final class HostInfo {
    public final String roomCode;
    public final boolean isHost;
    public final boolean connected;
    public final boolean notFound;
    public final String message;
    public final SyncRequest host;

    public HostInfo(String roomCode, boolean isHost, boolean connected, boolean notFound, String message, SyncRequest host) {
        this.roomCode = roomCode;
        this.isHost = isHost;
        this.connected = connected;
        this.notFound = notFound;
        this.message = message;
        this.host = host;
    }

    /** A new state for the room: not marked as not found and with no sync received yet. */
    public HostInfo(String roomCode, boolean isHost, boolean connected, String message, int defaults) {
        this(roomCode, isHost, connected, false, message, null);
    }

    /** The same room and role with a new connection status, message and last sync. */
    public static HostInfo withSyncStatus(HostInfo info, boolean connected, boolean notFound, String message, SyncRequest host, int defaults) {
        return new HostInfo(info.roomCode, info.isHost, connected, notFound, message, host);
    }
}

package app.core;

import java.io.Closeable;
import java.security.SecureRandom;

import kotlinx.coroutines.CoroutineScope;
import kotlinx.coroutines.Job;
import kotlinx.coroutines.flow.MutableStateFlow;
import kotlinx.coroutines.flow.StateFlowKt;

/**
 * The Listen Together session: the room code and keys, the open socket, the jobs that keep the
 * room in step with the player, and the session state others observe.
 */
public final class ConnectionHolder {
    public final CoroutineScope scope;
    public final Object player;
    public final SecureRandom random = new SecureRandom();
    public final Object stateFlow = StateFlowKt.MutableStateFlow(null);
    public volatile String roomCode;
    public volatile Object keyBundle;
    public volatile Object socket;
    public volatile Object currentTrack;
    public volatile Object broadcastJob;
    public volatile Object stateJob;
    public volatile Object updateJob;
    public volatile Object searchJob;

    public ConnectionHolder(CoroutineScope scope, Object player) {
        this.scope = scope;
        this.player = player;
    }

    /** Stops whatever session was running, so a new one starts clean. */
    public final void prepare() {
        cancel(this.broadcastJob);
        cancel(this.stateJob);
        cancel(this.updateJob);
        cancel(this.searchJob);
        this.broadcastJob = null;
        this.stateJob = null;
        this.updateJob = null;
        this.searchJob = null;
        Object open = this.socket;
        this.socket = null;
        if (open instanceof Closeable) {
            try {
                ((Closeable) open).close();
            } catch (java.io.IOException ignored) {
                // The socket is being dropped either way.
            }
        }
    }

    /** Ends the session and forgets the room; reason is kept as the new session state. */
    public final void release(Object reason) {
        prepare();
        this.roomCode = null;
        this.keyBundle = null;
        this.currentTrack = null;
        ((MutableStateFlow) this.stateFlow).setValue(reason);
    }

    /**
     * Sends the player's state to the room's guests (a host's room only); false when there is nothing to send
     * or the socket has not joined yet.
     */
    public final boolean broadcastState() {
        Object open = this.socket;
        if (!(open instanceof HostSocket) || !((HostSocket) open).broadcasting) return false;
        SyncRequest sync = SyncRequest.of((PlayerController) this.player);
        try {
            return sync != null && ((HostSocket) open).broadcast("sync", sync.toJson());
        } catch (org.json.JSONException e) {
            return false;
        }
    }

    private static void cancel(Object job) {
        if (job instanceof Job) {
            ((Job) job).cancel(null);
        }
    }
}

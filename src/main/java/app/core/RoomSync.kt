package app.core

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.MutableStateFlow

/** How often a host sends its playback to the room, so guests who join late or drift catch up. */
private const val HEARTBEAT_MS = 3000L

/** How long a guest waits for a host's first sync before the room counts as not found. */
private const val SEARCH_MS = 10000L

/**
 * A Listen Together room's update loop, by kind: 1 (a host) sends the player's state every few seconds;
 * 0 (a guest) watches those beats and, when they stop, says the host went quiet.
 */
class RoomSyncLambda(private val room: ConnectionHolder, completion: Any?, private val kind: Byte) :
    suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(p1: CoroutineScope) {
        val state = room.stateFlow as MutableStateFlow<Any?>
        while (true) {
            delay(HEARTBEAT_MS)
            if (kind.toInt() == 1) {
                room.broadcastState()
                continue
            }
            val info = state.value as HostInfo? ?: return
            val sync = info.host ?: continue
            // Three beats missed: the guest keeps its music but shows that the host is gone.
            if (info.connected && System.currentTimeMillis() - sync.sentAt > 3 * HEARTBEAT_MS + 1000L) {
                state.compareAndSet(info, HostInfo.withSyncStatus(info, false, false, "Host went quiet. Waiting for them…", sync, 0))
            }
        }
    }
}

/** SuspendStepLambda's kind 13, moved (that file stays out): a host's room follows every change of the player's state. */
class RoomStateWatch(private val tracker: ConnectionHolder, completion: Any?, kind: Byte) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(p1: CoroutineScope) {
        val listener = NotificationListener(tracker, 10)
        (tracker.player as PlayerController).state.collect(listener)
    }
}

/** Kind 10: each player state a host's room sees; a new track, a pause or a play is sent to the room at once. */
class NotificationListener(private val room: ConnectionHolder, private val kind: Int) : FlowCollector<Any?> {
    private var lastTrack: String? = null
    private var lastPlaying = false

    override suspend fun emit(value: Any?) {
        val state = value as CurrentTrackHolder
        val track = state.current?.trackId
        if (track != lastTrack || state.isPlaying != lastPlaying) {
            lastTrack = track
            lastPlaying = state.isPlaying
            room.broadcastState()
        }
    }
}

/** A guest's search for the host of room [code]: with no sync after a while, the room is not found. */
class RoomSearchTask(private val room: ConnectionHolder, private val code: String, completion: Any?) :
    suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(p1: CoroutineScope) {
        delay(SEARCH_MS)
        val state = room.stateFlow as MutableStateFlow<Any?>
        val info = state.value as HostInfo? ?: return
        if (info.roomCode == code && info.host == null) {
            state.compareAndSet(info, HostInfo.withSyncStatus(info, false, true, "No host is broadcasting in room $code.", null, 0))
        }
    }
}

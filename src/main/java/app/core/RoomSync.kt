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

/**
 * A flow's collector, by kind: 10, each player state a host's room sees (a new track, a pause or a play is sent to the
 * room at once); 2, each request to restore the TV's volume sends it the kept volume (CastPlayer); 3, each new track's
 * words go to the TV (CastLyricsBridge).
 */
class NotificationListener(private val target: Any, private val kind: Int) : FlowCollector<Any?> {
    private var lastTrack: String? = null
    private var lastPlaying = false

    override suspend fun emit(value: Any?) {
        when (kind) {
            2 -> CastPlayer.setVolume(CastManager.volumeState.value as Float)
            3 -> {
                val track = (value as CurrentTrackHolder).current ?: return
                if (track.trackId == lastTrack) return
                lastTrack = track.trackId
                val bridge = target as CastLyricsBridge
                bridge.buildLyricsPayload(track)?.let { bridge.sendToTv(it) }
            }
            else -> {
                val state = value as CurrentTrackHolder
                val track = state.current?.trackId
                if (track != lastTrack || state.isPlaying != lastPlaying) {
                    lastTrack = track
                    lastPlaying = state.isPlaying
                    (target as ConnectionHolder).broadcastState()
                }
            }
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

package app.core

import kotlinx.coroutines.CoroutineScope

/**
 * Kind 29, a Listen Together host's broadcast job: the room plays the track it was made for (the sheet's track,
 * when it is not already playing), then sends the player's state to the room.
 */
class SyncSuspendLambda2(private val room: ConnectionHolder, private val track: Track?, completion: Any?, private val kind: Byte) :
    suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(p1: CoroutineScope) {
        val player = room.player as PlayerController
        if (track != null && (player.state.value as CurrentTrackHolder).current?.trackId != track.trackId) {
            player.runOrQueue(SetQueueAtAction(listOf(track), 0, 0L))
        }
        room.broadcastState()
    }
}

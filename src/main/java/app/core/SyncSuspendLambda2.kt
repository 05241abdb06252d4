package app.core

import kotlin.coroutines.Continuation
import kotlinx.coroutines.CoroutineScope

/**
 * Coroutine bodies by kind:
 * - 29, a Listen Together host's broadcast job: the room plays the track it was made for (the sheet's track,
 *   when it is not already playing), then sends the player's state to the room.
 * - 30, PlayerScreenKt.VideoPlayer's release effect (keyed on whether the track's video state is released): once
 *   the state of a track whose video showed is released (another track plays), the screen's callback runs.
 */
class SyncSuspendLambda2 private constructor(
    private val kind: Byte,
    private val room: ConnectionHolder?,
    private val track: Track?,
    private val video: PlayerState3?,
    private val showVideo: Boolean,
    private val onReleased: ClickAction?,
) : suspend (CoroutineScope) -> Unit {

    constructor(room: ConnectionHolder, track: Track?, completion: Any?, kind: Byte) :
        this(kind, room, track, null, false, null)

    constructor(state: PlayerState3, showVideo: Boolean, app: AppContainer, onReleased: ClickAction, completion: Continuation<*>?) :
        this(30, null, null, state, showVideo, onReleased)

    override suspend fun invoke(p1: CoroutineScope) {
        if (kind.toInt() == 30) {
            if (video!!.isReleased() && showVideo) onReleased!!.invoke()
            return
        }
        val room = room!!
        val player = room.player as PlayerController
        if (track != null && (player.state.value as CurrentTrackHolder).current?.trackId != track.trackId) {
            player.runOrQueue(SetQueueAtAction(listOf(track), 0, 0L))
        }
        room.broadcastState()
    }
}

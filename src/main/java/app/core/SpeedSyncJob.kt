package app.core

import androidx.media3.exoplayer.ExoPlayer
import kotlin.coroutines.Continuation
import kotlin.coroutines.intrinsics.startCoroutineUninterceptedOrReturn
import kotlin.math.abs
import kotlinx.coroutines.delay

/**
 * PlayerScreenKt.VideoPlayer's sync effect: the muted video plays while it should (screen shown, started, video on)
 * at the effective speed, the song's player takes the same speed, and the picture is kept at the song's position:
 * once a second, a video more than a second off is moved to where the song is.
 */
internal class SpeedSyncJob(
    private val shouldPlay: Boolean,
    private val player: ExoPlayer,
    private val app: AppContainer,
    private val speed: Float,
    completion: Continuation<*>?,
) : EffectFunction<Any?, Any?, Any?> {

    override fun invoke(scope: Any?, continuation: Any?): Any? {
        @Suppress("UNCHECKED_CAST")
        return (suspend { run() }).startCoroutineUninterceptedOrReturn(continuation as Continuation<Unit>)
    }

    private suspend fun run() {
        player.setPlaybackSpeed(speed)
        player.playWhenReady = shouldPlay
        if (!shouldPlay) return
        val controller = app.playerController
        controller.player?.setPlaybackSpeed(speed)
        while (true) {
            val songPosition = controller.getPosition()
            if (abs(player.currentPosition - songPosition) > 1000L) {
                player.seekTo(songPosition)
            }
            delay(1000L)
        }
    }
}

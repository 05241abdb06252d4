package app.core

import androidx.media3.exoplayer.ExoPlayer
import kotlin.coroutines.Continuation
import kotlin.coroutines.intrinsics.startCoroutineUninterceptedOrReturn

/**
 * PlayerScreenKt.VideoPlayer's sync effect: its body is PlaybackSpeedSyncJob's (the muted video plays while it
 * should, at the effective speed, kept at the song's position).
 */
internal class SpeedSyncJob(
    private val shouldPlay: Boolean,
    private val player: ExoPlayer,
    private val app: AppContainer,
    private val speed: Float,
    completion: Continuation<*>?,
) : EffectFunction<Any?, Any?, Any?>, Function2<Any?, Any?, Any?> {

    override fun invoke(scope: Any?, continuation: Any?): Any? {
        @Suppress("UNCHECKED_CAST")
        return (suspend { PlaybackSpeedSyncJob(shouldPlay, player as PlayerDeck, app, speed).run() })
            .startCoroutineUninterceptedOrReturn(continuation as Continuation<Unit>)
    }
}

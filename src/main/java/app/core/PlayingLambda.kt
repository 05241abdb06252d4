package app.core

import kotlin.coroutines.Continuation
import kotlinx.coroutines.delay

/**
 * While playback plays and the position advances, the seek bar's clock (tickTime) moves five times a
 * second, so the shown position follows the playing time between the player's reports.
 */
class PlayingLambda(
    @JvmField val playing: Boolean,
    @JvmField val advancing: Boolean,
    @JvmField val tickTime: UpdatePlaybackState,
    completion: Continuation<*>?,
) : EffectBody() {
    override suspend fun run(receiver: Any?) {
        while (playing && advancing) {
            tickTime.setLong(System.nanoTime())
            delay(200)
        }
    }
}

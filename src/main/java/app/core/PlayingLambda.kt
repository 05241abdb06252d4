package app.core

import kotlin.coroutines.Continuation
import kotlinx.coroutines.delay

/**
 * While playback plays and the position advances, the seek bar's clock (tickTime) moves five times a
 * second, so the shown position follows the playing time between the player's reports. The first tick comes
 * after a tick's wait, by when the resumed player's report (every 100 ms) has rebased the bar, so time spent
 * paused isn't shown as played.
 */
class PlayingLambda(
    @JvmField val playing: Boolean,
    @JvmField val advancing: Boolean,
    @JvmField val tickTime: UpdatePlaybackState,
    completion: Continuation<*>?,
) : EffectBody() {
    override suspend fun run(receiver: Any?) {
        while (playing && advancing) {
            delay(200)
            tickTime.setLong(System.nanoTime())
        }
    }
}

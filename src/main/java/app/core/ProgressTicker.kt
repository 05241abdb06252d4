package app.core

import kotlin.coroutines.Continuation

/**
 * A new position reported by the player (or a new duration): the seek bar takes it as its base (basePosition
 * at baseTime) and the duration as its last known one. A pending seek target is dropped once the reported
 * position has reached it (within a second and a half) or the seek is five seconds old.
 */
class ProgressTicker(
    @JvmField val duration: Long,
    @JvmField val position: Long,
    @JvmField val lastDuration: UpdatePlaybackState,
    @JvmField val seekPosition: UpdatePlaybackState,
    @JvmField val seekTime: UpdatePlaybackState,
    @JvmField val basePosition: UpdatePlaybackState,
    @JvmField val baseTime: UpdatePlaybackState,
    @JvmField val playing: Boolean,
    @JvmField val advancing: Boolean,
    @JvmField val tickTime: UpdatePlaybackState,
    @JvmField val dragFraction: AnimatedFloat,
    completion: Continuation<*>?,
) : EffectBody() {
    override suspend fun run(receiver: Any?) {
        val now = System.nanoTime()
        basePosition.setLong(position)
        baseTime.setLong(now)
        lastDuration.setLong(duration)
        val target = seekPosition.getLong()
        if (target >= 0L && (Math.abs(position - target) <= 1_500L || now - seekTime.getLong() > 5_000_000_000L)) {
            seekPosition.setLong(-1L)
        }
        tickTime.setLong(now)
    }
}

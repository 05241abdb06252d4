package app.core

import androidx.compose.runtime.MutableState

/**
 * What a PlaybackResetJob resets or waits on: two fades (the first over a level, the second over a
 * time), the playing flag and the position.
 */
interface ResetHost {
    val primaryFade: Fade<Float>
    val secondaryFade: Fade<TimeValue>
    val playing: MutableState<Boolean>

    fun resetPosition(positionMs: Long)

    /** A fade that can jump to a value, or be waited on until it ends. */
    interface Fade<T> {
        suspend fun snapTo(value: T)

        suspend fun await()
    }
}

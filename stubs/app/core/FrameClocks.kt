// Stand-in for Compose's coroutineContext.monotonicFrameClock as the animation jobs call it: the
// runtime's one frame clock (androidx.compose.runtime.withFrameNanos, 60 Hz).
package app.core

import kotlin.coroutines.CoroutineContext

object RuntimeFrameClock {
    suspend fun <R> withFrameNanos(onFrame: (Long) -> R): R = androidx.compose.runtime.withFrameNanos(onFrame)

    /** withFrameNanos with a frame block that hands the frame time back (DelayRequest kind 8): the frame's time. */
    suspend fun awaitFrame(onFrame: (Long) -> Any?): Long = withFrameNanos { onFrame(it) as Long }
}

fun CoroutineContext.requireMonotonicFrameClock(): RuntimeFrameClock = RuntimeFrameClock

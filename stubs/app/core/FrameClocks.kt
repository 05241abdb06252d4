// Stand-in for Compose's coroutineContext.monotonicFrameClock as the animation jobs call it: the
// runtime's one frame clock (androidx.compose.runtime.withFrameNanos, 60 Hz).
package app.core

import kotlin.coroutines.CoroutineContext

object RuntimeFrameClock {
    suspend fun <R> withFrameNanos(onFrame: (Long) -> R): R = androidx.compose.runtime.withFrameNanos(onFrame)
}

fun CoroutineContext.requireMonotonicFrameClock(): RuntimeFrameClock = RuntimeFrameClock

// Stand-in for androidx.compose.runtime's frame clock (withFrameNanos / withFrameMillis): suspends until the
// next 60 Hz frame and calls onFrame with that frame's time.
package androidx.compose.runtime

import kotlinx.coroutines.delay

private const val FRAME_MS = 16L

suspend fun <R> withFrameNanos(onFrame: (frameTimeNanos: Long) -> R): R {
    delay(FRAME_MS)
    return onFrame(System.nanoTime())
}

suspend fun <R> withFrameMillis(onFrame: (frameTimeMillis: Long) -> R): R =
    withFrameNanos { onFrame(it / 1_000_000L) }

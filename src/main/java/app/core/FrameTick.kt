package app.core

import androidx.compose.runtime.MutableFloatState

/** withFrameNanos's callback that answers the frame's time (kind 8, the one DatabaseWriteTask reads the start with). */
class FrameTimeReader(private val kind: Int) : (Long) -> Long {
    override fun invoke(frameTimeNanos: Long): Long = frameTimeNanos
}

/** withFrameNanos's callback that sets the state to the seconds passed since start (kind 5, DatabaseWriteTask's tick). */
class FrameTick(private val start: Long, private val state: MutableFloatState, private val kind: Int) : (Long) -> Unit {
    override fun invoke(frameTimeNanos: Long) {
        state.floatValue = (frameTimeNanos - start) / 1_000_000_000f
    }
}

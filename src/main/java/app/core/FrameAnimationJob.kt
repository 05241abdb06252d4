package app.core

import androidx.compose.runtime.State
import androidx.compose.runtime.withFrameNanos

/**
 * While [enabled], steps [valueCurve] once per frame towards the latest value of
 * [valueState] and writes the result into [target].
 */
private suspend fun frameAnimationJob(
    enabled: Boolean,
    valueCurve: SpringAnimator,
    valueState: State<Float?>,
    target: AnimatedFloat,
) {
    if (enabled) {
        // The baseline comes from a frame of its own, so the first delta spans one real frame
        // interval rather than a time measured from zero.
        var previousFrameTimeNanos = withFrameNanos { it }
        while (true) {
            val frameTimeNanos = withFrameNanos { it }
            // A null value keeps the previous target.
            valueState.value?.let(valueCurve::setTarget)

            // Frame delta in seconds, capped at 50 ms.
            val dtSeconds = ((frameTimeNanos - previousFrameTimeNanos) / 1_000_000_000f).coerceIn(0f, 0.05f)
            previousFrameTimeNanos = frameTimeNanos
            target.value = valueCurve.update(dtSeconds)
        }
    }
}

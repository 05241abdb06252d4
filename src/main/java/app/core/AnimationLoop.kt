/*
 * Turns one press-and-drag into a scrub position along a timeline. The first press sets progress
 * to the pointer's horizontal fraction of the node width, and each move updates that fraction.
 * Release seeks to the same fraction of durationMs. onDraggingChanged receives true when dragging
 * starts, and false in finally however the loop ends. progress is reset there to -1 as well.
 */
package app.core

class AnimationLoop(
    private val onDraggingChanged: (Boolean) -> Unit,
    private val ticker: HapticTicker,
    private val durationMs: Long,
    private val onSeek: (Long) -> Unit,
    private val progress: AnimatedFloat,
    private val seekPosition: LongState,
    private val seekTime: LongState,
    private val lastPosition: LongState,
    private val lastTime: LongState
) {
    suspend fun CollectScope.run() {
        val down = awaitFirstPress()
        // The width is the high 32 bits of the packed size. A zero width ends the gesture before
        // any state changes, which also keeps the later divisions from dividing by zero.
        val width = (node.size shr 32).toInt().toFloat()
        if (width <= 0f) {
            return
        }
        // The x coordinate is the float held in the high 32 bits of the packed position.
        val startX = Float.fromBits((down.position.packedValue shr 32).toInt()).coerceIn(0f, width)
        progress.set((startX / width).coerceIn(0f, 1f))
        onDraggingChanged(true)
        ticker.tick()
        down.consume()
        try {
            while (true) {
                val event = awaitPointerEvent(EventPass.Main)
                // If the tracked pointer drops out of the event, the loop ends without seeking,
                // but finally still resets progress and the dragging flag.
                val change = event.changes.firstOrNull { it.id == down.id } ?: break
                if (!change.pressed) {
                    // released: seek to the position under the pointer
                    val target = (progress.get() * durationMs).toLong().coerceIn(0L, durationMs)
                    val now = System.nanoTime()
                    seekPosition.set(target)
                    seekTime.set(now)
                    lastPosition.set(target)
                    lastTime.set(now)
                    onSeek(target)
                    change.consume()
                    break
                }
                // Example: width 200 with x at 50 gives 0.25, which is 2.5 s of a 10000 ms
                // duration; coming from 0.19 (1.9 s) this crosses a second and ticks.
                val fraction = (Float.fromBits((change.position.packedValue shr 32).toInt()).coerceIn(0f, width) / width).coerceIn(0f, 1f)
                val duration = durationMs.toFloat()
                // tick whenever the dragged position crosses a whole second
                if ((fraction * duration / 1000f).toLong() != (progress.get() * duration / 1000f).toLong()) {
                    ticker.tick()
                }
                progress.set(fraction)
                change.consume()
            }
        } finally {
            progress.set(-1f)
            onDraggingChanged(false)
        }
    }
}

/*
 * Measures a line's width or height at a text position and keeps one cached result. A separate
 * accumulator sums the values its callback returns.
 */
package app.core

internal class LineOffsetTracker(private val layout: Drawing) {

    private var cachedKey: Int = -1
    private var cachedOffset: Float = 0f

    fun measureOffset(
        position: Int, isHighlighted: Boolean, isPlaying: Boolean, isHorizontal: Boolean,
    ): Float {
        // A position on a line start or end gets its own cache key.
        val atBoundary = isHighlighted &&
            Layouts.findLine(layout.text, position, isHighlighted).let { line ->
                val start = layout.text.getLineStart(line)
                val end = layout.lineEnd(line)
                position == start || position == end
            }

        // Each position maps to four keys, one per orientation and boundary case; for example,
        // position 10, horizontal and off a boundary, gives key 41.
        val key = position * 4 + when {
            isHorizontal -> if (atBoundary) 0 else 1
            else -> if (atBoundary) 2 else 3
        }
        if (cachedKey == key) return cachedOffset
        val offset = if (isHorizontal) layout.lineWidth(position, isHighlighted)
        else layout.lineHeight(position, isHighlighted)

        // Only measurements taken while playing replace the single cached entry; other
        // measurements are computed fresh and not stored.
        if (isPlaying) {
            cachedKey = key
            cachedOffset = offset
        }
        return offset
    }
}

internal class DeltaAccumulator(val index: Int, private val onDelta: suspend (Float) -> Float) {

    var accumulated: Float = 0f

    suspend fun accumulateDelta(delta: Float) {
        // Adds what onDelta returns, not the raw delta.
        accumulated += onDelta(delta)
    }
}

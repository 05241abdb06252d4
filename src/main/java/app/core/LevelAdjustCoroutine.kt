/*
 * Turns a pointer drag into gain levels between -12 and 12 in half steps. LevelAdjustCoroutine
 * drives one slider from vertical position, reporting each changed level through callback and a
 * closing value with true. LevelAdjustListCoroutine also picks the nearest band on a log frequency
 * axis from horizontal position through findClosestIndex, and reports band index and level on
 * every move. Both follow only the first pointer's id, stop once it is gone or no longer visible,
 * and raise a state flag for the length of the drag.
 */
package app.core

import app.core.de2
import app.core.re2
import app.core.te2
import kotlin.math.abs
import kotlin.math.ln

class LevelAdjustCoroutine(
    private val input: ClickAction,
    private val progress: HapticFeedbackHelper,
    private val callback: re2,
    private val loading: SettableValue,
    private val extra: SettableValue,
) {

    companion object {
        /**
         * Each band's x is that log fraction times the width held in the high 32 bits of
         * packedSize, and the band nearest to level, which is an x coordinate here, wins; an empty
         * list gives 0. With width 300, 200 Hz lands at 100 and 20000 Hz at 300.
         */
        fun findClosestIndex(list: List<BiquadBand>, drag: CollectScope, level: Float): Int {
            // Bands sit on a log scale starting at 20 Hz and spanning three decades of the width
            return list.indices.minByOrNull {
                abs(
                    ((ln(list[it].hz / 20.0) / ln(1000.0)).toFloat() *
                            (drag.node.packedSize shr 32).toInt()) - level
                )
            } ?: 0
        }

    }

    suspend operator fun invoke(drag: CollectScope) {
        val down = MixerStatus.awaitFirst(drag, 2)
        input.invoke()
        // The track runs from 10 dp below the top to 20 dp above the bottom; the height comes from
        // the low 32 bits of packedSize.
        val top = drag.toPixels(10f)

        var bottom = (drag.node.packedSize and 0xffffffffL).toInt() - drag.toPixels(20f)

        // Keeping bottom at least one pixel below top means halfSpan is never zero.
        val minBottom = top + 1f
        if (bottom < minBottom) bottom = minBottom

        val center = (top + bottom) / 2f
        val halfSpan = (bottom - top) / 2f

        // Offset from the track center, scaled to -12..12 and rounded to half steps
        val scaled = (((center - Float.fromBits((down.position and 0xffffffffL).toInt())) / halfSpan) * 12f).coerceIn(-12f, 12f)
        // With top 10 and bottom 210, center is 110 and halfSpan 100; a press at y 63 gives 5.64,
        // doubled 11.28, rounded 11, so level 5.5.
        var level = (scaled * 2f).let { scaledTaps ->
            CollectionUtils.round(scaledTaps)
        }.let { truncated ->
            truncated.toFloat() / 2.0f
        }
        // Only a press exactly on the center line skips the first haptic tick and report.
        val moved = abs(
             Float.fromBits((down.position and 0xffffffffL).toInt()) - center
        ) > 0.0f

        if (moved) {
            progress.performTickHaptic()
            callback.invoke(level, false)
        }

        loading.setValue(true)

        while (true) {
            val event = drag.awaitEvent(MainDispatcher.Main)
            val items = event.items

            val change = items.firstOrNull {
                it.id == down.id
            }

            // Events without the tracked pointer's id end the drag; other pointers are ignored.
            if (change == null || !change.visible) {
                break
            } else {
                change.update()
                val clamped = (((center - Float.fromBits((change.position and 0xffffffffL).toInt())) / halfSpan) * 12f).coerceIn(-12f, 12f)
                val doubled = clamped * 2f
                val rounded = CollectionUtils.round(doubled)
                val next = rounded.toFloat() / 2.0f
                // Moves inside one half step send nothing.
                if (next != level) {
                    callback.invoke(next, false)
                }
                level = next
            }
        }

        loading.setValue(false)
        // The closing report uses extra's current value rather than the local level; a non-Float
        // value makes the cast throw.
        val floatValue: Float = extra.value as Float
        callback.invoke(floatValue, true)

    }
}


class LevelAdjustListCoroutine(
    private val extra: de2,
    private val progress: HapticFeedbackHelper,
    private val update: te2,
    private val bands: SettableValue,
) {

    suspend operator fun invoke(drag: CollectScope) {
        val down = MixerStatus.awaitFirst(drag, 2)
        @Suppress("UNCHECKED_CAST")
        val list = bands.value as List<BiquadBand>
        // With no bands or zero width nothing is reported and extra is never set.
        if (list.isEmpty() || (drag.node.packedSize shr 32).toInt() <= 0) return

        val margin = drag.toPixels(14f)

        // Usable height, at least one pixel
        var trackHeight = 1f
        val available = (drag.node.packedSize and 0xffffffffL).toInt() - margin
        // Example: height 214 px minus a 14 px margin leaves 200, so center is 100 and step 8.33,
        // and a press at y 50 maps to 6.0.
        if (!(available < 1f)) trackHeight = available

        val center = trackHeight / 2f
        val step = center / 12.0f

        // The band comes from x (high 32 bits of the position), the level from y (low 32 bits).
        var index = LevelAdjustCoroutine.findClosestIndex(
            list,
            drag,
            Float.fromBits((down.position shr 32).toInt())
        )

        val clamped = ((center - Float.fromBits((down.position and 0xffffffffL).toInt())) / step).coerceIn(-12f, 12f)
        var level = (clamped * 2f).let {
            CollectionUtils.round(it)
        }.let {
            it.toFloat()
        }.let {
            it / 2.0f
        }

        extra.invoke(true)
        progress.performTickHaptic()
        update.invoke(index, level, false)

        while (true) {
            val event = drag.awaitEvent(MainDispatcher.Main)
            val items = event.items

            val change = items.firstOrNull {
                it.id == down.id
            }

            if (change == null || !change.visible) {
                break
            } else {
                val position = change.position
                change.update()
                val nextIndex = LevelAdjustCoroutine.findClosestIndex(
                    list,
                    drag,
                    Float.fromBits((position shr 32).toInt())
                )
                val nextClamped = ((center - Float.fromBits((position and 0xffffffffL).toInt())) / step).coerceIn(-12f, 12f)
                val nextLevel = ((nextClamped * 2f)
                    .let {
                        CollectionUtils.round(it)
                    })
                    .let {
                        it.toFloat()
                    }.let {
                        it / 2.0f
                    }

                level = nextLevel
                index = nextIndex

                // Unlike the single slider, every move is reported, even with index and level
                // unchanged.
                update.invoke(index, level, false)
            }
        }

        update.invoke(index, level, true)
        extra.invoke(false)
        progress.performHaptic(0)

    }
}

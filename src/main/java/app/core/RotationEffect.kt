package app.core

import androidx.compose.runtime.withFrameNanos
import kotlin.coroutines.Continuation
import kotlin.coroutines.intrinsics.startCoroutineUninterceptedOrReturn

/**
 * ReelCounterUi.arcColumns's rotation effect, launched keyed on the number of cards: each frame while [visible]
 * answers true (the story's check that the grid is in view), every card's label angle ([angles], degrees) moves on
 * by its speed ([speeds], degrees a second, 7 at rest); the card held ([pressed], its index or -1) speeds up to
 * 90 and slows back once let go. Each frame's time goes to [tick], which the angle readers read.
 */
class RotationEffect(
    @JvmField val visible: ClickAction,
    @JvmField val items: List<*>,
    @JvmField val speeds: FloatArray,
    @JvmField val angles: FloatArray,
    @JvmField val tick: UpdatePlaybackState,
    @JvmField val pressed: ObservedState,
    completion: Continuation<*>?,
) : EffectFunction<Any?, Any?, Any?> {
    override fun invoke(scope: Any?, completion: Any?): Any? {
        val block: suspend () -> Unit = { spin() }
        @Suppress("UNCHECKED_CAST")
        return block.startCoroutineUninterceptedOrReturn(completion as Continuation<Unit>)
    }

    private suspend fun spin() {
        val count = minOf(items.size, speeds.size, angles.size)
        var last = 0L
        while (true) {
            withFrameNanos { now ->
                val seconds = if (last == 0L) 0f else (now - last) / 1_000_000_000f
                last = now
                if (visible.invoke() == true) {
                    val held = (pressed.value as Number).toInt()
                    for (j in 0 until count) {
                        val target = if (j == held) 90f else 7f
                        speeds[j] += (target - speeds[j]) * minOf(1f, seconds * 4f)
                        angles[j] = (angles[j] + speeds[j] * seconds) % 360f
                    }
                    tick.setLong(now)
                }
            }
        }
    }
}

/*
 * Runs an endless auto-scroll loop. It suspends until the flow built from the two actions and the
 * scroller first emits true, then moves the scroller by scaleFactor times the frame-time delta on
 * each pass, and goes back to waiting once the inner loop breaks.
 */
package app.core

import kotlin.coroutines.coroutineContext
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.first

class FlingAnimator(
    private val isFinished: ClickAction,
    private val canContinue: ClickAction,
    private val scroller: ListScrollState,
    private val scaleFactor: Float
) {
    private var lastValue: Long = 0L

    suspend fun run(): Nothing {
        while (true) {
            Flows.fromState(SwitchTask(isFinished, canContinue, scroller, 27)::invoke).first { it as Boolean }
            val loader = coroutineContext.requireMonotonicFrameClock()
            val frameTime = (loader.awaitFrame(DelayRequest(8)) as Number).toLong()
            lastValue = frameTime
            while (true) {
                // Finishing, losing permission to continue, or an active interaction on the
                // scroller ends this run.
                if (isFinished.invoke() as Boolean || !(canContinue.invoke() as Boolean) || scroller.interaction.isActive()) break
                delay(24L)
                val loader2 = coroutineContext.requireMonotonicFrameClock()
                val currentTime = (loader2.awaitFrame(DelayRequest(8)) as Number).toLong()
                // elapsed frame time in seconds, capped at 50 ms
                val dt = MathUtils.clamp((currentTime - lastValue) / 1e9f, 0.0f, 0.05f)
                // For example, a 30 ms gap moves it by 0.03 × scaleFactor.
                scroller.scrollBy(scaleFactor * dt)
                lastValue = currentTime
            }
        }
    }
}

// Stand-ins for the Compose text field's drag input as CardShareTask kind 0 starts it, under the names it gives them.
package app.core

import kotlin.coroutines.Continuation
import kotlinx.coroutines.CoroutineScope

/** Compose's TextDragObserver, which the field's drag input reports to; no file calls its members. */
interface ThresholdWatcher

/** The field's drag input over its pointer scope (Compose's detectDragGesturesWithObserver block); no file shows its body. */
class ThresholdWatchTask(
    private val scope: Threshold,
    private val observer: ThresholdWatcher,
    @Suppress("UNUSED_PARAMETER") completion: Continuation<*>?,
    private val kind: Byte,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(coroutineScope: CoroutineScope) {
        throw IllegalStateException("ThresholdWatchTask kind $kind has no body")
    }
}

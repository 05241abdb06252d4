/*
 * Exposes a single value as Compose State and, once process finishes, reports that value to a
 * callback together with an activity flag.
 */
package app.core

import kotlin.coroutines.coroutineContext

class ResultCollector(
    val targets: List<ResultSource>,
    value:               Any,
    val config:     TypefaceRequestKey,
    deferred:            CanvasHandle,
    val callback:    ComposeFunction<Any?, Any?>,
    concurrency:         ConcurrencyPolicy
) : androidx.compose.runtime.State<Any?> {
    val valueState: ParcelableState = StateFactory.create(value)

    /**
     * True from construction until process reaches its finally block.
     */
    var running: Boolean = true

    suspend fun process() {
        try {
            for (target in targets) {
                target.javaClass
            }
        } finally {
            // The current value is reported whether the run completes or fails.
            val active = ContextChecks.isActive(coroutineContext)
            running = false
            callback.invoke(ResultSnapshot(valueState.value, active))
        }
    }

    override val value: Any?
        get() = valueState.value
}

package app.core

import kotlin.coroutines.Continuation
import kotlinx.coroutines.CoroutineScope

/**
 * A startup task the application launches on the IO dispatcher, MaintenanceTask(2, null, 0). Nothing
 * in the code shows what kind 0 does, so it does nothing.
 */
class MaintenanceTask(
    @JvmField val value: Int,
    @JvmField val completion: Continuation<*>?,
    @JvmField val kind: Int,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
    }
}

/*
 * Serializes read-transform-write updates of a shared value behind a mutex, refusing them once the
 * initializer flag is set. A changed value goes through the sync host before it is stored.
 */
package app.core

import kotlin.jvm.internal.Ref
import kotlinx.coroutines.sync.Mutex
import kotlinx.coroutines.sync.withLock

class LockedDataUpdater(
    private val dataUpdateMutex: Mutex,
    private val initializer: Ref.BooleanRef,
    private val liveData: Ref.ObjectRef<Any?>,
    private val updateNetworkFunction: SyncHost
) {
    suspend fun updateData(
        transform: suspend (Any?) -> Any?
    ): Any? =
        dataUpdateMutex.withLock {
            // The flag is read inside the lock. A set flag throws IllegalStateException.
            check(!initializer.element) {
                "InitializerApi.updateData should not be called after initialization is complete."
            }
            val currentData = liveData.element
            val newData = transform(currentData)

            // The new data is synced before it is stored.
            if (newData != liveData.element) {
                updateNetworkFunction.sync(newData, false)
                liveData.element = newData
            }

            // This is newData when it differed, otherwise the equal stored value.
            return@withLock liveData.element
        }
}

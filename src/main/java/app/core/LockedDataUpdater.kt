package app.core

import kotlinx.coroutines.sync.withLock

class LockedDataUpdater(
    private val dataUpdateMutex: Lock,
    private val initializer: InitState,
    private val liveData: Holder,
    private val updateNetworkFunction: SyncHost
) {
    suspend fun updateData(
        transform: ImportTask
    ): Any? =
        dataUpdateMutex.withLock {
            // Throws IllegalStateException under the lock once initialization has completed, so no
            // transform runs afterwards.
            check(!initializer.initialized) {
                "InitializerApi.updateData should not be called after initialization is complete."
            }
            val currentData = liveData.value
            val newData = transform(currentData)

            // The new data is synced before it is stored.
            if (newData != liveData.value) {
                updateNetworkFunction.sync(newData, false)
                // Storing only after sync returns means a throwing sync leaves liveData unchanged.
                liveData.value = newData
            }

            return@withLock liveData.value
        }
}

/*
 * Seeds a shared result from host.load(true) and runs each pending callback against a
 * LockedDataUpdater that shares the mutex, the finished flag and the result holder. It then sets
 * finished under the mutex and returns the result with its hash and the host counter.
 */
package app.core

import kotlinx.coroutines.sync.Mutex
import kotlinx.coroutines.sync.withLock
import kotlin.jvm.internal.Ref

class SessionLockTask(
    val host: SyncHost,
    val resultValue: InitTasks,
) {
    suspend operator fun invoke(): ValueHash {
        val mutex = Mutex()
        val finished = Ref.BooleanRef()
        val result = Ref.ObjectRef<Any?>()
        result.element = host.load(true).value
        val updater = LockedDataUpdater(mutex, finished, result, host)
        // Each pending callback runs once against the shared state, then the list is dropped
        @Suppress("UNCHECKED_CAST")
        val callbacks = resultValue.callbacks as List<suspend (LockedDataUpdater) -> Any?>?
        if (callbacks != null) {
            for (callback in callbacks) {
                callback(updater)
            }
        }
        resultValue.callbacks = null
        // Taking the updater's own mutex means finished cannot flip while another holder of this
        // mutex is inside its locked section.
        mutex.withLock {
            finished.element = true
        }
        val value = result.element
        // A null result hashes to 0.
        val hashCode = value?.hashCode() ?: 0
        val count = host.counter().count()
        return ValueHash(value, hashCode, count.toInt())
    }
}

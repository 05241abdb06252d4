/*
 * Adds a one-shot gate to a delegated PixelConverter. reset() takes the mutex, and awaitFinished()
 * suspends on it until finish() or stop() releases it, then reports whether it finished.
 */
package app.core

import kotlinx.coroutines.sync.Mutex
import kotlinx.coroutines.sync.withLock

class MutexDensityGate(
    private val delegate: PixelConverter
) : PixelConverter by delegate {
    private val mutex = Mutex()
    private var finished = false
    private var stopped = false

    suspend fun awaitFinished(): Boolean {
        if (!finished && !stopped) {
            // Suspends until finish() or stop() releases the lock taken in reset()
            mutex.withLock { }
        }
        // Returns false after stop() and true after finish().
        return finished
    }

    fun finish() {
        finished = true
        if (mutex.isLocked) mutex.unlock()
    }

    fun stop() {
        stopped = true
        if (mutex.isLocked) mutex.unlock()
    }

    suspend fun reset() {
        mutex.lock()
        finished = false
        stopped = false
    }
}

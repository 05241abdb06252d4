// Stand-in for Compose's MutatorMutex (foundation's and the runtime's copies, under the names ImportTask's kinds 1 and 2 give them): one mutation at a time, a new one of equal or higher priority cancels the running one.
package app.core

import java.util.concurrent.CancellationException
import java.util.concurrent.atomic.AtomicReference
import kotlinx.coroutines.Job
import kotlinx.coroutines.sync.Mutex

/** Compose's MutatePriority: InputMode. */
typealias GuardPriority = InputMode

class GuardMutator(@JvmField val priority: GuardPriority, @JvmField val job: Job) {
    constructor(job: Job) : this(GuardPriority.Default, job)
}

class MutationInterruptedException(message: String) : CancellationException(message)

class MutationGuard {
    @JvmField val current = AtomicReference<GuardMutator?>(null)
    @JvmField val mutex = Mutex()

    /** Installs [mutator], cancelling the running one; a running one of higher priority refuses it. */
    fun claim(mutator: GuardMutator) {
        while (true) {
            val previous = current.get()
            if (previous != null && mutator.priority < previous.priority) {
                throw CancellationException("Current mutation had a higher priority")
            }
            if (current.compareAndSet(previous, mutator)) {
                previous?.job?.cancel(MutationInterruptedException("Mutation interrupted"))
                return
            }
        }
    }
}

typealias MutationLock = MutationGuard
typealias LockMutator = GuardMutator
typealias LockPriority = GuardPriority

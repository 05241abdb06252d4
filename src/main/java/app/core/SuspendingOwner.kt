package app.core

/** Runs a suspending piece of work and gives its result (OwnerContinuation2 is the frame of execute). */
interface SuspendingOwner {
    suspend fun execute(): Any?
}

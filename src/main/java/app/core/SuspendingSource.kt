package app.core

/** A source whose work suspends (SuspendContinuation7 is the frame of execute). */
interface SuspendingSource {
    suspend fun execute(request: Any?): Any?
}

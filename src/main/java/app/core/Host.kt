package app.core

/** Continues a piece of work with a value, suspending as it goes (OwnerContinuation is the frame of continueWith). */
interface Host {
    suspend fun continueWith(value: Any?): Any?
}

package app.core

/** Works through the entries of a host (SuspendContinuation is the frame of process). */
interface EntryProcessor {
    suspend fun process(host: HostRecord?): Any?
}

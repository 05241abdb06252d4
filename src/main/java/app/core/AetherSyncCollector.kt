package app.core

/** Runs one sync pass (RetryContinuation2 is the frame of runSync). */
interface AetherSyncCollector {
    suspend fun runSync(request: Any?): Any?
}

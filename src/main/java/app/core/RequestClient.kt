package app.core

/** Handles one request, suspending until it is answered (RetryContinuation is the frame of handle). */
interface RequestClient {
    suspend fun handle(): Any?
}

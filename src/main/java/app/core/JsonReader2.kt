package app.core

/** Writes what it reads to a file; FileWriteContinuation is the frame of process (the stream and position across suspensions). */
interface JsonReader2 {
    suspend fun process(input: Any?): Any?
}

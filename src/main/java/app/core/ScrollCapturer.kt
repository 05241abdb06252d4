package app.core

/** Maps two inputs to a result, suspending as it works (ResultContinuation is the frame of process). */
interface ScrollCapturer {
    suspend fun process(first: Any?, second: Any?): Any?
}

package app.core

/** A suspending job body that a lock or a launcher runs once (the animation and playback jobs). */
interface CoroutineTask {
    suspend fun run()
}

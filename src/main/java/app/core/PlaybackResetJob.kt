/*
 * Runs one playback-state action chosen by type: snap the primary fade, rewind and stop (type 1),
 * await the secondary fade, or by default await the primary fade.
 */
package app.core

class PlaybackResetJob(
    private val state: ResetHost,
    private val type: Byte,
) : CoroutineTask {
    override suspend fun run() {
        when (type) {
            0.toByte() -> state.primaryFade.snapTo(1f)
            1.toByte() -> {
                state.secondaryFade.snapTo(TimeValue(0L))
                state.resetPosition(0L)
                state.playing.value = false
            }
            2.toByte() -> state.secondaryFade.await()
            else -> state.primaryFade.await()
        }
    }
}

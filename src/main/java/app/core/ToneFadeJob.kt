package app.core

class ToneFadeJob(
    private val buffer: ToneFadeHost,
    private val context: Byte,
) : CoroutineTask {
    override suspend fun run() {
        // Any non-zero context fades out, using a softer, bouncier spring than the fade-in.
        when (context) {
            0.toByte() -> buffer.fadeIn.animateTo(1f, Button.spring(dampingRatio = 0.72f, stiffness = 1500f))
            else -> buffer.fadeOut.animateTo(OffsetValue(0L), Button.spring(dampingRatio = 0.5f, stiffness = 440f))
        }
    }
}

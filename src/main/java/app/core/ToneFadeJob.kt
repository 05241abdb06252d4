/*
 * Animates one fade chosen by context: 0 springs fadeIn to 1, any other value springs fadeOut to
 * Offset(0L).
 */
package app.core

import androidx.compose.ui.geometry.Offset

class ToneFadeJob(
    private val buffer: ToneFadeHost,
    private val context: Byte,
) : CoroutineTask {
    override suspend fun run() {
        when (context) {
            0.toByte() -> buffer.fadeIn.animateTo(1f, Button.spring(0.72f, 1500f, null, 4))
            else -> buffer.fadeOut.animateTo(Offset(0L), Button.spring(0.5f, 440f, null, 4))
        }
    }
}

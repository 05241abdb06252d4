/*
 * Runs a per-frame animation that eases each item's size toward a target and advances its rotation
 * angle, writing the results into shared float arrays and bumping a frame counter so observers can
 * redraw. The outer loop suspends until the run condition turns true, then ticks once per frame
 * while it stays true. A private helper checks stream availability, overlapping that check with a
 * prebuffer delay when one is requested.
 */
package app.core

import androidx.compose.runtime.MutableLongState
import androidx.compose.runtime.State
import androidx.compose.runtime.snapshotFlow
import androidx.compose.runtime.withFrameNanos
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.async
import kotlinx.coroutines.coroutineScope
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.withContext
import kotlin.math.max
import kotlin.math.min

class FrameAnimator(
    private val runCondition: () -> Boolean,
    private val items: List<*>,
    private val values: FloatArray,
    private val angles: FloatArray,
    private val frameCounter: MutableLongState,
    private val selectedIndex: State<Int>
) {

    suspend fun run() {
        var lastTime: Long
        while (true) {
            // Ждём, пока условие запуска станет истинным
            snapshotFlow { runCondition() }.first { it }
            // Reset on every resume so the first frame gets zero delta instead of one spanning the
            // paused time.
            lastTime = -1L
            while (runCondition()) {
                val currentTime = withFrameNanos { it }

                val deltaTime = if (lastTime < 0) {
                    0f
                } else {
                    // Seconds since the previous frame, capped at 0.05, so a 200 ms stall advances
                    // like 50 ms.
                    min(0.05f, (currentTime - lastTime).toFloat() / 1_000_000_000f)
                }

                for (i in items.indices) {
                    val target = if (selectedIndex.value == i) 0.8f else 7f
                    // Easing rate of 4 per second, capped at 1 so a step never overshoots; at
                    // 0.016 s a size of 7 heading to 0.8 becomes 6.6032.
                    val animationSpeed = min(1f, deltaTime * 4f)
                    val newSize = values[i] + (target - values[i]) * animationSpeed
                    values[i] = newSize

                    // Rotates by the current size in degrees per second, wrapped below 360.
                    angles[i] = (angles[i] + newSize * deltaTime) % 360f
                }

                // Plain FloatArray writes trigger no snapshot observers, so this counter is what
                // signals a new frame.
                frameCounter.longValue = frameCounter.longValue + 1
                lastTime = currentTime
            }
        }
    }

    // Проверим доступность с учетом предварительной буферизации
    private suspend fun checkAvailability(

        client: InnerTubePlayerClient,

        pekoItag: String,
        videoId: String,
        pAwaitForBuffering: Long?

    ): Boolean = coroutineScope {
        // Если буферизация не больше 1024 мс, просто проверяем URL
        if (pAwaitForBuffering == null || pAwaitForBuffering <= 1024L) {
            return@coroutineScope withContext(Dispatchers.IO) {
                isStreamAvailable(client, pekoItag, videoId)
            }
        }

        // Период предварительной буферизации
        val prebufferMs = max(0L, pAwaitForBuffering - 1024L)

        // Проверка и буферизация идут параллельно
        val available = async(Dispatchers.IO) { isStreamAvailable(client, pekoItag, videoId) }
        val prebuffered = async(Dispatchers.IO) {
            delay(prebufferMs.toLong())
            true
        }

        // True only once the check passes and the delay ends; 3000 ms waits 1976 ms.
        if (available.await()) {
            prebuffered.await()
        } else {
            false
        }
    }
}

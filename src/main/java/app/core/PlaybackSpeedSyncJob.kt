package app.core

import app.core.PlayerScreenKt.playbackSpeeds
import androidx.media3.common.PlaybackParameters
import androidx.media3.common.Player
import kotlinx.coroutines.delay
import kotlinx.coroutines.isActive
import kotlin.coroutines.coroutineContext
import kotlin.math.abs

class PlaybackSpeedSyncJob(
    private val enabled: Boolean,
    private val controller: PlayerDeck,
    private val holder: AppContainer,
    private val requestedSpeed: Float
) : CoroutineTask {
    override suspend fun run() {
        val sharedController = holder.playerController
        // Throws ClassCastException when controller is not an AudioDeck.
        val mediaController = controller as AudioDeck

        // When disabled, the job restores default parameters and returns without entering the
        // polling loop.
        if (!enabled) {
            mediaController.setSyncActive(false)
            mediaController.setPlaybackParameters(PlaybackParameters.DEFAULT)
            return
        }

        mediaController.setSyncActive(true)

        val initialSharedPos = sharedController.getPosition()
        // Startup alignment uses a tighter drift limit (500) than the loop's hard-seek limit
        // (3500).
        if (abs(controller.currentPosition() - initialSharedPos) > 500) {
            controller.seekTo(initialSharedPos)
        }

        // Time of the last hard seek.
        var lastHardSeekAtMs = android.os.SystemClock.elapsedRealtime()

        // Runs until the coroutine is cancelled, sampling drift every 350 ms.
        while (coroutineContext.isActive) {
            delay(350)
            if (controller.playbackState == Player.STATE_READY) {
                val masterPos = sharedController.getPosition()
                val localPos = controller.currentPosition()
                val diff = localPos - masterPos
                val absDiff = abs(diff)

                // Only perform a hard seek when the discrepancy is large and
                // we haven't performed one very recently.
                val nowMs = android.os.SystemClock.elapsedRealtime()
                // The clock starts at loop entry, so no hard seek happens within the first 3 s.
                val canDoHardSeek = absDiff > 3500L && (nowMs - lastHardSeekAtMs) > 3000L
                if (canDoHardSeek) {
                    controller.seekTo(masterPos)
                    lastHardSeekAtMs = nowMs
                }

                // Compute a small rate adjustment around the requested speed to
                // eliminate small discrepancies.
                val speeds = playbackSpeeds
                val clampedBase = requestedSpeed.coerceIn(0.25f, 2.5f)

                // Small multiplicative nudge based on how far off we are.
                val newSpeed = when {
                    // Negative diff means local is behind, so it speeds up; base 1.0 and diff
                    // -1500 give 1.06, diff 500 gives 0.975.
                    absDiff > 1200L -> clampedBase * (if (diff < 0) 1.06f else 0.94f)
                    absDiff > 350L -> clampedBase * (if (diff < 0) 1.025f else 0.975f)
                    else -> clampedBase
                }

                // Only apply if meaningfully different from current player rate.
                if (abs(controller.playbackParameters.speed - newSpeed) > 0.005f) {
                    controller.setPlaybackParameters(PlaybackParameters(newSpeed))
                }
            }
        }
    }
}

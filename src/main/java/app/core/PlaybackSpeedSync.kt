package app.core

import app.core.oz4
import app.core.sq6
import app.core.wi4
import app.core.y55
import app.core.z85

/**
 * While [enabled] is set, watches pointer events. Once no pointer is pressed,
 * clears [enabled] and applies [speedSetting] to the player and to [speedLabel].
 */
class PlaybackSpeedSync(
    private val playerRef: AppContainer,
    private val audioOutput: PlayerState3,
    private val enabled: wi4<Boolean>,
    private val speedSetting: oz4,
    private val speedLabel: wi4<String>
) {
    suspend fun sync(collector: sq6) {
        // Each pass awaits the next pointer event, so this loop ends only after a release clears
        // enabled.
        while (enabled.value) {
            val s = collector.c(z85.Final).a_3
            val active = s.any { it.d }
            if (!active) {
                // No pointer pressed anymore — apply the chosen speed.
                enabled.value = false
                playerRef.playback.setSpeed(speedSetting.h())
                // When c() returns null, only playback and the label get the new speed.
                audioOutput.c()?.setPlaybackParameters(
                    y55(speedSetting.h())
                )
                speedLabel.value = "${speedSetting.h()}x"
            }
        }
    }
}

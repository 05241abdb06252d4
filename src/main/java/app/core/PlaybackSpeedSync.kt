package app.core

import androidx.media3.common.PlaybackParameters
import kotlin.coroutines.Continuation
import kotlin.coroutines.intrinsics.startCoroutineUninterceptedOrReturn

/**
 * While [enabled] is set, watches pointer events. Once no pointer is pressed,
 * clears [enabled] and applies [speedSetting] to the player and to [speedLabel].
 */
class PlaybackSpeedSync(
    private val playerRef: AppContainer,
    private val audioOutput: PlayerState3,
    private val enabled: SettableValue,
    private val speedSetting: AnimatedFloat,
    private val speedLabel: SettableValue
) : kotlin.jvm.functions.Function2<Any?, Any?, Any?> {

    /** As PointerHandler makes it (both its kinds): the body it runs in the pointer scope. */
    constructor(
        playerRef: AppContainer,
        audioOutput: PlayerState3,
        enabled: SettableValue,
        speedSetting: AnimatedFloat,
        speedLabel: SettableValue,
        @Suppress("UNUSED_PARAMETER") completion: Continuation<*>?,
        @Suppress("UNUSED_PARAMETER") kind: Byte,
    ) : this(playerRef, audioOutput, enabled, speedSetting, speedLabel)

    override fun invoke(scope: Any?, continuation: Any?): Any? {
        @Suppress("UNCHECKED_CAST")
        return (suspend { sync(scope as CollectScope) }).startCoroutineUninterceptedOrReturn(continuation as Continuation<Unit>)
    }

    suspend fun sync(collector: CollectScope) {
        // Each pass awaits the next pointer event, so this loop ends only after a release clears
        // enabled.
        while (enabled.value == true) {
            val s = collector.awaitPointerEvent(MainDispatcher.Final).changes
            val active = s.any { it.pressed }
            if (!active) {
                // No pointer pressed anymore — apply the chosen speed.
                enabled.value = false
                playerRef.playerController.setPlaybackSpeed(speedSetting.floatValue)
                // When the video player is not made yet, only playback and the label get the new speed.
                audioOutput.videoPlayer?.setPlaybackParameters(
                    PlaybackParameters(speedSetting.floatValue)
                )
                speedLabel.value = "${speedSetting.floatValue}x"
            }
        }
    }
}

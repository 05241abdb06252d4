package app.core

import kotlin.coroutines.Continuation

/**
 * PlayerScreenKt.VideoPlayer's controls effect: when the playing track's video comes on in full screen, its controls
 * show (the auto-hide effect hides them again).
 */
internal class FullScreenControlsEffect(
    private val state: PlayerState3,
    private val showVideo: Boolean,
    private val isFullScreen: Boolean,
    private val controlsVisible: SettableValue,
    completion: Continuation<*>?,
) : EffectFunction<Any?, Any?, Any?>, Function2<Any?, Any?, Any?> {

    override fun invoke(scope: Any?, continuation: Any?): Any? {
        if (state.isActive() && showVideo && isFullScreen) {
            controlsVisible.value = true
        }
        return kotlin.Unit
    }
}

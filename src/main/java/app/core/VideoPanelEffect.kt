package app.core

import kotlin.coroutines.Continuation

/** When the track is not a video, the video panel is closed; restarted when the track turns video or audio. */
class VideoPanelEffect(
    @JvmField val video: Boolean,
    @JvmField val videoPanel: SwipeAnimationState,
    completion: Continuation<*>?,
) : EffectBody() {
    override suspend fun run(receiver: Any?) {
        if (!video && videoPanel.isOpen) videoPanel.animateToStart()
    }
}

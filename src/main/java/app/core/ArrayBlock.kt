package app.core

import kotlin.coroutines.Continuation

/**
 * Kind 2: when the player opens or closes. The open state is published (PlayerFlows.expanded); once it
 * closes, its video, queue and lyrics panels are closed too.
 */
class ArrayBlock(
    @JvmField val videoPanel: SwipeAnimationState,
    @JvmField val firstPanel: SwipeAnimationState,
    @JvmField val secondPanel: SwipeAnimationState,
    @JvmField val expanded: FloatState,
    completion: Continuation<*>?,
    @JvmField val kind: Byte,
) : EffectBody() {
    override suspend fun run(receiver: Any?) {
        val open = expanded.value == true
        PlayerFlows.expanded.value = open
        if (!open) {
            for (panel in listOf(videoPanel, firstPanel, secondPanel)) {
                if (panel.isOpen) panel.animateToStart()
            }
        }
    }
}

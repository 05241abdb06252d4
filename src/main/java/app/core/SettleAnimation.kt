package app.core

import androidx.compose.runtime.MutableFloatState

/**
 * Brings a swiped row back to rest: its offset runs from [from] to 0 with [spec] (kind 0 after a swipe's
 * action, kind 1 for a row left displaced when the gesture ends).
 */
class SettleAnimation(
    private val from: Float,
    private val spec: AnimSpec,
    private val offset: MutableFloatState,
    private val kind: Int,
) : suspend (Any?) -> Unit {

    override suspend fun invoke(scope: Any?) {
        Animatable2(from).animateTo(0f, spec) { offset.floatValue = it.value }
    }
}

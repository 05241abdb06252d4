// Stand-in for Compose's Modifier.Node as the pointer-input node extends it (NodeBase in its file), with the
// PointerInputScope (Threshold) members a gesture body reads answered through the node: its laid-out size, its
// density, the view configuration at that density, and awaitPointerEventScope through the node's awaitInput.
package app.core

import androidx.compose.ui.platform.DensityViewConfiguration
import androidx.compose.ui.platform.ViewConfiguration
import androidx.compose.ui.unit.IntSize
import kotlin.coroutines.Continuation
import kotlin.coroutines.intrinsics.suspendCoroutineUninterceptedOrReturn

abstract class PointerInputNodeBase : ModifierNode(), Threshold, InputScope {
    abstract fun density(): Float

    /** Runs block on an awaiter of this node's events; the caller's continuation gets its result. */
    abstract fun awaitInput(block: EffectFunction<*, *, *>, continuation: Continuation<*>): Any?

    override val density: Float get() = density()
    override val size: IntSize get() = IntSize(coordinator.size)
    override val viewConfiguration: ViewConfiguration get() = DensityViewConfiguration(density)

    @Suppress("UNCHECKED_CAST")
    override suspend fun <R> awaitPointerEventScope(block: suspend CollectScope.() -> R): R =
        suspendCoroutineUninterceptedOrReturn<Any?> { continuation ->
            val body = block as (Any?, Any?) -> Any?
            awaitInput(EffectFunction<Any?, Any?, Any?> { scope, completion -> body(scope, completion) }, continuation)
        } as R
}

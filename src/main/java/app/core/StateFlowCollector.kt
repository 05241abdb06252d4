/*
 * Dispatches each emitted value on kind, casting the untyped fields to what that kind expects, so
 * a mismatched construction throws ClassCastException. Kind 0 stores a predicate over a
 * transition's states in a MutableLiveData, kind 1 forwards values once a predicate first returns
 * false, kind 2 fires a click action when a float settles, and other kinds go to emitInContext.
 */
package app.core

import kotlinx.coroutines.flow.FlowCollector

class StateFlowCollector(
    private val state: Any?,
    private val source: Any?,
    private val collector: Any?,
    private val kind: Byte,
) : FlowCollector<Any?> {
    /**
     * Builds kind 3, which routes every emit to emitInContext.
     */
    constructor(collector: FlowCollector<Any?>, config: PlayerConfig) : this(
        config, DrawText.stateOf(config), CollectorWrapper(collector, null, 2), 3,
    )

    override suspend fun emit(value: Any?) {
        when (kind.toInt()) {
            0 -> {
                val flag = value as Boolean
                val snapshot = source as VisibilityTransition
                val m = state as MutableLiveData
                @Suppress("UNCHECKED_CAST")
                val pred = (collector as SettableValue).value as (Any?, Any?) -> Boolean
                @Suppress("UNCHECKED_CAST")
                m.value = if (flag) pred.invoke(snapshot.currentState(), snapshot.targetState.value) else false
                return
            }
            1 -> {
                @Suppress("UNCHECKED_CAST")
                val downstream = source as FlowCollector<Any?>
                val flag = state as FlagHolder
                if (flag.flag) { downstream.emit(value); return }
                @Suppress("UNCHECKED_CAST")
                val keep = (collector as suspend (Any?) -> Boolean)(value)
                // The flag stays set, so later values pass without calling the predicate.
                if (!keep) { flag.flag = true; downstream.emit(value) }
                return
            }
            2 -> {
                val floatValue = (value as Number).toFloat()
                val flag = state as FlagHolder
                if (floatValue > 0.01f) flag.flag = true
                // The flag arms above 0.01 and the action fires once per arming, after the value
                // drops to 0.0005 or below with a zero swipe offset.
                if (flag.flag && floatValue <= 0.0005f && (source as SwipeAnimationState).offset == 0.0f) {
                    flag.flag = false
                    @Suppress("UNCHECKED_CAST")
                    val continuation = (collector as SettableValue).value as ClickAction
                    continuation.invoke()
                }
                return
            }
            else -> emitInContext(state as PlayerConfig, value, source, collector as CollectorWrapper)
        }
    }
}

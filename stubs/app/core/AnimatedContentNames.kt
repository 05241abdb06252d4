// The names PlaylistRowContent (Compose's AnimatedContent item: one keyed child of the content's transition) gives
// the animation library's pieces. The build's AnimatedContent stand-in (Animation2.animatedText) composes the target
// content directly and makes no such item; these hold what the item hands them, and EnterExitRenderer composes the
// child while it is the transition's current or target state (the enter and exit transitions are kept, not played).
package app.core

/** Compose's Transition as the item reads it: its current and target states, its segment and its settled state. */
class StateTransition(initial: Any?) {
    @JvmField val current: ParcelableState = StateFactory.mutableStateOf(initial)
    @JvmField val target: ParcelableState = StateFactory.mutableStateOf(initial)

    /** The segment from the state the transition was at to the one it heads to. */
    class Span(private val start: Any?, private val end: Any?) {
        fun from(): Any? = start

        fun to(): Any? = end
    }

    fun span(): Span = Span(current.value, target.value)

    /** The state the transition has settled on: the current one. */
    fun resolvedState(): Any? = current.value
}

/** AnimatedContentTransitionScope for one step: the root scope with the step's initial and target states. */
class TransitionStep(@JvmField val root: ContentScope?, @JvmField val initialState: Any?, @JvmField val targetState: Any?) : ContentScope

/** EnterTransition. */
class EnterSpec

/** ExitTransition; NONE is ExitTransition.None. */
class ExitSpec {
    companion object {
        @JvmField val NONE = ExitSpec()
    }
}

/** ContentTransform: the incoming content's enter, the outgoing content's exit and its z-index. */
class EnterExitSpec(@JvmField val enter: EnterSpec, @JvmField val exit: ExitSpec, @JvmField val layer: AnimatedFloat)

/** AnimatedContentTransitionScopeImpl.ChildData: whether the child is the target and whether it is entering. */
class ContentFlags(isTarget: Boolean) : Modifier2 {
    @JvmField val targetFlag: ParcelableState = StateFactory.mutableStateOf(isTarget)
    @JvmField val enteringFlag: ParcelableState = StateFactory.mutableStateOf(false)
}

/** Modifier.zIndex for the child with this key. */
class LayerModifier(@JvmField val zIndex: Float, @JvmField val key: Any?) : Modifier2

/** The child's visibility test (kind 0): a state is visible while it is this key. */
class KeyPredicate(@JvmField val key: Any?, @JvmField val kind: Byte) : UnaryFunction {
    override fun invoke(p1: Any?): Any? = p1 == key
}

/** shouldDisposeBlock: the child is dropped once its exit is done (the exit spec is kept). */
class ExitCallback(@JvmField val exit: ExitSpec) : BinaryFunction {
    override fun invoke(p1: Any?, p2: Any?): Any? = p1 == p2
}

/** The child's body over its key, the visible keys, the root scope and the content; no file shows it: it composes nothing. */
class KeyedContent(@JvmField val key: Any?, @JvmField val visible: HistoryList, @JvmField val root: ContentScope?,
                   @JvmField val content: ContentLambda) : te2 {
    override fun invoke(first: Any?, second: Any?, third: Any?): Any? = UnitValue.VALUE
}

/** Transition.AnimatedEnterExitImpl: composes the content in a box of the modifier while the key is visible. */
object EnterExitRenderer {
    @JvmStatic fun render(transition: StateTransition, visible: UnaryFunction, modifier: Modifier2, enter: EnterSpec, exit: ExitSpec,
                          shouldDispose: BinaryFunction, content: ComposableLambdaImpl, composer: Any, changed: Int) {
        val c = composer as ComposerImpl
        val shown = visible.invoke(transition.current.value) == true || visible.invoke(transition.target.value) == true
        c.startReplaceGroup(if (shown) 0x5e21 else 0x5e20)
        if (shown) {
            c.startLayoutNode(modifier)
            content.invoke(BoxScopeImpl.INSTANCE, c, 0)
            c.end(true)
        }
        c.end(false)
    }
}

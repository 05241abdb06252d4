// Stand-in for Compose's Transition under the raw name PlaybackLambda's default kind casts to (AnimationUtilsKt calls it AnimTransition), with its animation states; no frame clock drives it: each animateTo ends the segment the last one began.
package app.core

typealias AnimTransition = y37

class y37(val state: TargetHolder, val parent: y37?, val label: String) {
    /** From the state the transition was at to the one it heads to. */
    class Segment(private val initial: Any?, private val target: Any?) {
        fun initialState(): Any? = initial

        fun targetState(): Any? = target
    }

    /** The deferred animations this transition drives. */
    val animations = ArrayList<DeferredTransitionAnimation>()

    fun isTransitioning(): Boolean = state.currentState != state.targetState

    fun segment(): Segment = Segment(state.currentState, state.targetState)

    /** Heads for target; the segment begun before has had its composition and ends where it was heading. */
    fun animateTo(target: Any?) {
        state.currentState = state.targetState
        state.targetState = target
    }

    fun removeAnimation(animation: DeferredTransitionAnimation) {
        animations.remove(animation)
    }

    /** Left the composition: it drives no animation any more. */
    fun onDisposed() {
        animations.clear()
    }
}

/** Compose's TransitionAnimationState: one value a transition moves from an initial to a target value by a spec. */
class TransitionSpec(var value: Any?) {
    var targetValue: Any? = value
    var spec: AnimSpec? = null

    /** Starts again from initial toward target. */
    fun animate(initial: Any?, target: Any?, spec: AnimSpec) {
        value = initial
        animate(target, spec, null, null)
    }

    /** Heads for target from where the value is; the caller passes null for the last two, which nothing reads. */
    fun animate(target: Any?, spec: AnimSpec, unused1: Any?, unused2: Any?) {
        targetValue = target
        this.spec = spec
    }
}

/** Compose's Transition.DeferredAnimation: an animation whose state and spec are set (data) once it is first used. */
class DeferredTransitionAnimation(val transition: y37, val converter: ClickHandlers, val label: String) {
    val data: ParcelableState = StateFactory.mutableStateOf(null)

    init {
        transition.animations.add(this)
    }
}

/** What a deferred animation runs: its state, the spec for a segment and the value for each transition state. */
class DeferredData(
    val animation: TransitionSpec,
    val specForSegment: (y37.Segment) -> Any?,
    val valueForState: (Any?) -> Any?,
)

// Stand-in for androidx.compose.animation.core.Animatable as ReplayAttemptJob (its runAnimation body) reads it: its
// state (AnimationState), converter, target and running flag, and the AnimationState.animate frame
// loop, which runs a TargetAnimation component by component with the FloatSpec its spec is.
package app.core

import androidx.compose.runtime.withFrameNanos

typealias AnimState = AnimationState
typealias AnimVector = ValueVector
typealias AnimEndReason = OutcomeValue

class AnimatedValue(initialValue: Any?, @JvmField val converter: ClickHandlers) {
    @JvmField val internalState = AnimationState(converter, initialValue, null, Long.MIN_VALUE, Long.MIN_VALUE, false)
    @JvmField val targetState = StateFactory.mutableStateOf(initialValue)
    @JvmField val runningState = StateFactory.mutableStateOf(false)

    val value: Any? get() = internalState.valueState.value

    /** Takes a frame of the running animation into the animatable's state, then tells block; no bounds are set here, so none is reached. */
    fun applyFrame(frame: AnimationState, block: ((AnimatedValue) -> Unit)?): Boolean {
        internalState.valueState.value = frame.valueState.value
        internalState.velocityVector = VectorUtils.copyVector(frame.velocity)
        internalState.lastFrameTimeNanos = frame.lastFrameTimeNanos
        internalState.isRunning = frame.isRunning
        block?.invoke(this)
        return false
    }

    fun endAnimation() {
        internalState.velocity.reset()
        internalState.lastFrameTimeNanos = Long.MIN_VALUE
        internalState.isRunning = false
        runningState.value = false
    }
}

class AnimResult(@JvmField val endState: AnimationState, @JvmField val endReason: OutcomeValue)

fun ClickHandlers.toVector(value: Any?): Any? = onPrimary.invoke(value)

val AnimationState.converter: ClickHandlers get() = spec

var AnimationState.velocityVector: ValueVector
    get() = velocity
    set(value) { velocity = value }

fun ValueVector.copy(): ValueVector = VectorUtils.copyVector(this)

/**
 * Runs animation from this state's value and velocity, one frame at a time from startTime (the first frame's time when
 * it is Long.MIN_VALUE), calling onFrame after each, until every component has arrived.
 */
suspend fun AnimationState.animate(animation: TargetAnimation, startTime: Long, onFrame: () -> Unit) {
    val floatSpec = animation.spec as? FloatSpec ?: CoroutineContextHolder()
    val start = spec.onPrimary.invoke(valueState.value) as ValueVector
    val target = spec.onPrimary.invoke(animation.targetValue) as ValueVector
    val startVelocity = VectorUtils.copyVector(velocity)
    var origin = startTime
    isRunning = true
    while (isRunning) {
        withFrameNanos { frameNanos ->
            if (origin == Long.MIN_VALUE) origin = frameNanos
            val play = frameNanos - origin
            val value = start.newVector()
            var finished = true
            for (i in 0 until value.size()) {
                val done = floatSpec.isFinished(play, start.get(i), target.get(i), startVelocity.get(i))
                value.set(i, if (done) target.get(i) else floatSpec.valueAt(play, start.get(i), target.get(i), startVelocity.get(i)))
                velocity.set(i, if (done) 0f else floatSpec.velocityAt(play, start.get(i), target.get(i), startVelocity.get(i)))
                finished = finished && done
            }
            valueState.value = spec.onSecondary.invoke(value)
            lastFrameTimeNanos = frameNanos
            if (finished) {
                finishedTimeNanos = frameNanos
                isRunning = false
            }
        }
        onFrame()
    }
}

// Stand-in for androidx.compose.animation.core.Animatable<Float>: a float whose value is observable state
// (reads inside a composition subscribe it) and that animates frame by frame toward a target with a spec;
// starting an animation or a snap stops the one running. Made with a converter, it holds a value of another type
// in its state (an AnimationState) and animateValueTo runs that one.
package app.core

import androidx.compose.runtime.withFrameNanos
import kotlinx.coroutines.Job
import kotlinx.coroutines.currentCoroutineContext
import kotlin.coroutines.Continuation
import kotlin.coroutines.intrinsics.startCoroutineUninterceptedOrReturn

open class Animatable2 @JvmOverloads constructor(initialValue: Float, @JvmField val visibilityThreshold: Float = 0.01f) {
    /** asState(): the value as a state (LyricsVerseLayout hands it on as the lines' fade). */
    @JvmField val handle = AnimationHandle(this)
    private val valueState = StateFactory.mutableStateOf(initialValue)

    /** The value the running (or last) animation heads for. */
    @JvmField
    val targetValueState = StateFactory.mutableStateOf(initialValue)

    /** targetValueState under the name ScrollMeasurePolicy reads. */
    @JvmField
    val target = targetValueState

    @JvmField
    val internalState = VelocityHolder(valueState)

    @JvmField
    val typeConverter = FloatConverter

    /**
     * The state of an Animatable over another type (UiBlock kind 16's offset: initial value, converter, threshold);
     * null for a float one, whose state is internalState.
     */
    @JvmField
    var state: AnimationState? = null

    constructor(initialValue: Any?, converter: ClickHandlers, @Suppress("UNUSED_PARAMETER") threshold: Any?, mask: Int) : this(0f) {
        state = AnimationState(converter, initialValue, null, mask)
        targetValueState.value = initialValue
    }

    /** Whether an animation runs, as a state (ScrollMeasurePolicy reads it). */
    @JvmField
    val running = StateFactory.mutableStateOf(false)
    private var runningJob: Job? = null

    val value: Float
        get() = valueState.value as Float

    /** The value the running (or last) animation heads for. */
    val targetValue: Float
        get() = targetValueState.value as Float

    /** The value (the name some callers read it by). */
    fun e(): Any = value

    /** The current value, as the player files read it. */
    fun value(): Any = value
    /** The current value (Animatable.value, boxed; over another type, its state's) under another name the files call. */
    fun currentValue(): Any = state?.value ?: value

    val velocity: Float
        get() = internalState.velocityVector as Float

    val isRunning: Boolean
        get() = running.value as Boolean

    private suspend fun takeOver() {
        val job = currentCoroutineContext()[Job]
        val previous = runningJob
        if (previous != null && previous !== job) previous.cancel()
        runningJob = job
    }

    suspend fun snapTo(value: Float) {
        takeOver()
        valueState.value = value
        targetValueState.value = value
        internalState.velocityVector = 0f
        running.value = false
    }

    /** snapTo in the form the hand-written coroutine bodies call it (completion first). */
    fun snapTo(completion: Continuation<Any?>, value: Float): Any? =
        suspend { snapTo(value) }.startCoroutineUninterceptedOrReturn(completion)

    suspend fun stop() {
        takeOver()
        running.value = false
        internalState.velocityVector = 0f
    }

    /**
     * Runs the value to targetValue with animationSpec (a FloatSpec; anything else, or none, gives the
     * default spring), starting at initialVelocity; onFrame sees this after every frame. Returns the
     * value it ended at.
     */
    suspend fun animateTo(
        targetValue: Float,
        animationSpec: Any? = null,
        initialVelocity: Float = velocity,
        onFrame: ((Animatable2) -> Unit)? = null,
    ): Any {
        takeOver()
        val spec = animationSpec as? FloatSpec ?: CoroutineContextHolder(visibilityThreshold = visibilityThreshold)
        val start = value
        targetValueState.value = targetValue
        running.value = true
        try {
            var startNanos = -1L
            while (true) {
                val done = withFrameNanos { frameNanos ->
                    if (startNanos < 0) startNanos = frameNanos
                    val play = frameNanos - startNanos
                    val finished = spec.isFinished(play, start, targetValue, initialVelocity)
                    valueState.value = if (finished) targetValue else spec.valueAt(play, start, targetValue, initialVelocity)
                    internalState.velocityVector = if (finished) 0f else spec.velocityAt(play, start, targetValue, initialVelocity)
                    onFrame?.invoke(this)
                    finished
                }
                if (done) break
            }
        } finally {
            if (runningJob === currentCoroutineContext()[Job]) {
                running.value = false
                runningJob = null
            }
        }
        return value
    }

    /** animateTo with a spring whose frame block reads the animatable as its receiver, as Compose's does (TrackLoader's fade-out). */
    suspend fun animateTo(targetValue: Float, animationSpec: CoroutineContextHolder, block: Animatable2.() -> Unit): Any =
        animateTo(targetValue, animationSpec, velocity, block)

    /**
     * animateTo for an Animatable over another type (state set): each component of its converter's vector runs from
     * the current value to targetValue with spec, from rest. Returns the value it ended at.
     */
    suspend fun animateValueTo(targetValue: Any?, spec: FloatSpec): Any? {
        val state = state ?: return animateTo(targetValue as Float, spec)
        takeOver()
        val start = state.spec.onPrimary.invoke(state.value) as ValueVector
        val end = state.spec.onPrimary.invoke(targetValue) as ValueVector
        targetValueState.value = targetValue
        running.value = true
        state.isRunning = true
        try {
            var startNanos = -1L
            while (true) {
                val done = withFrameNanos { frameNanos ->
                    if (startNanos < 0) startNanos = frameNanos
                    val play = frameNanos - startNanos
                    val now = start.newVector()
                    var finished = true
                    for (i in 0 until start.size()) {
                        if (spec.isFinished(play, start.get(i), end.get(i), 0f)) {
                            now.set(i, end.get(i))
                        } else {
                            finished = false
                            now.set(i, spec.valueAt(play, start.get(i), end.get(i), 0f))
                        }
                    }
                    state.valueState.value = state.spec.onSecondary.invoke(now)
                    finished
                }
                if (done) break
            }
        } finally {
            state.isRunning = false
            if (runningJob === currentCoroutineContext()[Job]) {
                running.value = false
                runningJob = null
            }
        }
        return state.value
    }

    /** The value as an animation frame leaves it, read back each frame (DispatchLambda2 kind 0); no bounds are set here, so it stands. */
    fun clampToBounds(value: Any?): Any? = value

    /** The animation's value state and its velocity (the vector form Compose keeps it in; a plain Float here). */
    class VelocityHolder(@JvmField val valueState: ParcelableState) {
        @JvmField
        var velocityVector: Any = 0f
    }

    /** Converts between the value and its vector form (the same Float here). */
    object FloatConverter {
        @JvmField
        val convertToVector: (Any?) -> Any? = { it }

        @JvmField
        val convertFromVector: (Any?) -> Any? = { it }
    }

    companion object {
        /**
         * animateTo in the form the hand-written coroutine bodies call it. Mask bits mark defaulted
         * arguments: 4 initialVelocity (the current velocity), 8 onFrame.
         */
        @JvmStatic
        fun animate(
            animatable: Animatable2,
            targetValue: Float,
            animationSpec: Any?,
            initialVelocity: Float?,
            onFrame: Any?,
            completion: Continuation<Any?>,
            mask: Int,
        ): Any? {
            val velocity = if (mask and 4 != 0 || initialVelocity == null) animatable.velocity else initialVelocity
            @Suppress("UNCHECKED_CAST")
            val block = if (mask and 8 != 0) null else onFrame as ((Animatable2) -> Unit)?
            return suspend { animatable.animateTo(targetValue, animationSpec, velocity, block) }
                .startCoroutineUninterceptedOrReturn(completion)
        }

        @JvmStatic
        fun animateTo(
            animatable: Animatable2,
            targetValue: Float,
            animationSpec: Any?,
            initialVelocity: Float?,
            onFrame: Any?,
            completion: Continuation<Any?>,
            mask: Int,
        ): Any? = animate(animatable, targetValue, animationSpec, initialVelocity, onFrame, completion, mask)
    }
}

/** animateTo with the frame block under the name Compose gives it (block). */
suspend fun Animatable2.animateTo(
    targetValue: Float,
    animationSpec: Any? = null,
    initialVelocity: Float = velocity,
    block: ((Animatable2) -> Unit)?,
): Any = animateTo(targetValue, animationSpec, initialVelocity, block)

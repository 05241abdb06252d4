/*
 * A coroutine state machine with two bodies chosen by kind. Kind 0 sets a MutableState to null,
 * loads a value with DotLoadJob on the background dispatcher and stores it. Kind 1 collects a
 * ValueStream into a DotCollector, then clears the selection if the item picked at its position is
 * still this job's item, and launches a reset if it is cancelled. create copies the captured
 * fields into a new job and puts the first argument in receiver, and invoke runs that copy.
 * started and holder carry progress across a suspension, so a resume skips the start-up steps.
 */
package app.core

import java.util.concurrent.CancellationException
import kotlin.coroutines.intrinsics.COROUTINE_SUSPENDED

/** Coroutine body shared by two jobs; [kind] 0 loads a value into a state, 1 collects a stream. */
class VolumeCollectJob : SuspendLambdaBase, BinaryFunction {

    /**
     * Set just before the first suspension point. On resume it sends invokeSuspend past the
     * start-up work to handling the result.
     */
    @JvmField
    var started: Boolean = false

    /**
     * Holds the invocation argument, the state or the stream, until the body starts and clears it.
     */
    @JvmField
    var receiver: Any? = null

    /**
     * 0 or 1, depending on which constructor ran. Any other value would take the kind 1 paths.
     */
    @JvmField
    val kind: Byte

    /**
     * A StateSource for kind 0 and an ItemRegistry for kind 1.
     */
    @JvmField
    val source: Any?

    @JvmField
    val tag: Any?

    @JvmField
    val dotDp: Float

    /**
     * A DotColor for kind 0. For kind 1 it is the JobScope used to launch the reset on
     * cancellation.
     */
    @JvmField
    val extra: Any?

    @JvmField
    var holder: Any? = null

    /**
     * Kind 1 form. The selection is kept in holder, which kind 0 instead uses to keep its state
     * across suspension.
     */
    constructor(
        selection: SelectionState,
        registry: ItemRegistry,
        item: DotItem,
        scope: JobScope,
        dotDp: Float,
        continuation: Resumable?
    ) : super(2, continuation) {
        kind = 1
        holder = selection
        source = registry
        tag = item
        extra = scope
        this.dotDp = dotDp
    }

    /**
     * Kind 0 form. holder starts null and is filled during the first run.
     */
    constructor(
        stateSource: StateSource,
        tag: String,
        dotDp: Float,
        color: DotColor,
        continuation: Resumable?
    ) : super(2, continuation) {
        kind = 0
        source = stateSource
        this.tag = tag
        this.dotDp = dotDp
        extra = color
    }

    /**
     * Builds a new job with the same captured values, so every call runs on its own started flag
     * and fields.
     */
    override fun create(value: Any?, continuation: Resumable): Resumable {
        val kind = this.kind
        val extra = this.extra
        val tag = this.tag
        val source = this.source
        when (kind.toInt()) {
            0 -> {
                val job = VolumeCollectJob(source as StateSource, tag as String, dotDp, extra as DotColor, continuation)
                job.receiver = value
                return job
            }
            else -> {
                val job = VolumeCollectJob(
                    holder as SelectionState,
                    source as ItemRegistry,
                    tag as DotItem,
                    extra as JobScope,
                    dotDp,
                    continuation
                )
                job.receiver = value
                return job
            }
        }
    }

    /**
     * first must be the state for kind 0 or the stream for kind 1, or the cast throws
     * ClassCastException.
     */
    override fun invoke(first: Any?, second: Any?): Any? {
        val kind = this.kind
        val done = UnitValue.INSTANCE
        return when (kind.toInt()) {
            0 -> (create(first as MutableState, second as Resumable) as VolumeCollectJob).invokeSuspend(done)
            else -> (create(first as ValueStream, second as Resumable) as VolumeCollectJob).invokeSuspend(done)
        }
    }

    override fun invokeSuspend(result: Any?): Any? {
        val kind = this.kind
        val extra = this.extra
        val done: Any = UnitValue.INSTANCE
        val source = this.source
        val suspended = COROUTINE_SUSPENDED
        val tag = this.tag
        when (kind.toInt()) {
            0 -> {
                var state = receiver as MutableState?
                val started = this.started
                val value: Any?
                if (started) {
                    if (!started) {
                        Failures.illegalState("call to 'resume' before 'invoke' with coroutine")
                        return null
                    }
                    state = holder as MutableState
                    ResultChecks.throwOnFailure(result)
                    value = result
                } else {
                    ResultChecks.throwOnFailure(result)
                    // The state holds null while the load runs and gets the loaded value at the
                    // end.
                    state!!.value = null
                    val dispatcher: BackgroundDispatcher = DispatcherProvider.BACKGROUND
                    val job = DotLoadJob(source as StateSource, tag as String, dotDp, extra as DotColor, null)
                    receiver = null
                    // The state moves into holder because receiver is cleared, and a resume reads
                    // it back from holder.
                    holder = state
                    this.started = true
                    // If the load suspends, its value arrives later as result on resume and is
                    // stored then.
                    value = CoroutineHelpers.withContext(dispatcher, job, this)
                    if (value === suspended) {
                        return suspended
                    }
                }
                state!!.value = value
                return done
            }
            else -> {
                val selection = holder as SelectionState
                val item = tag as DotItem
                val stream = receiver as ValueStream?
                val started = this.started
                if (started) {
                    if (!started) {
                        Failures.illegalState("call to 'resume' before 'invoke' with coroutine")
                        return null
                    }
                } else {
                    ResultChecks.throwOnFailure(result)
                }
                try {
                    if (started) {
                        ResultChecks.throwOnFailure(result)
                    } else {
                        // first starts as NaN and second at its default. The collector gets both,
                        // along with the item and dotDp.
                        val first = FloatHolder()
                        first.value = Float.NaN
                        val second = FloatHolder()
                        val collector = DotCollector(first, second, item, dotDp)
                        receiver = null
                        this.started = true
                        if (stream!!.collect(collector, this) === suspended) {
                            return suspended
                        }
                    }
                    val registry = source as ItemRegistry
                    // Once collection ends, the selection is cleared only if the item picked from
                    // those at the current position is this same instance.
                    if (Lists.pickItem(ItemQueries.itemsAt(registry, selection.position) as List<*>) as DotItem? === item) {
                        selection.clear()
                    }
                    return done
                } catch (e: CancellationException) {
                    // Reset the item even when collection is cancelled
                    CoroutineHelpers.launch(extra as JobScope, null, DotResetJob(item, null, 0.toByte()), 3)
                    // The exception is rethrown after the reset is launched, so the job still ends
                    // as cancelled.
                    throw e
                }
            }
        }
    }
}

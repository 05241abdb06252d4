// Stand-ins for the Compose, kotlinx and activity parts AutomixLambda's small kinds call, under the names it gives them.
package app.core

import androidx.compose.runtime.snapshotFlow
import java.util.concurrent.atomic.AtomicReference
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.channels.ProducerScope
import kotlinx.coroutines.flow.Flow

/** Compose's MutableInteractionSource as kinds 0 and 1 report a press on it. */
typealias InteractionEmitter = PressSource

/** Compose's PressInteraction.Press and Release. */
class PressEvent
class ReleaseEvent(val press: PressEvent)

/** kotlinx's ProducerScope, as a callback flow's block (kind 6) and a forwarding producer (kind 12) get it. */
typealias CallbackScope = ProducerScope<Any?>
typealias ProducerSink = ProducerScope<Any?>

/** A callback registration a callback flow (kind 6) holds while it is collected: its source is acquired until cancel. */
class CallbackBridge(val registration: CallbackRegistration)

class CallbackRegistration(val source: CallbackSource) {
    /** The registration now active; cleared when the flow is cancelled. */
    val current = AtomicReference<ActiveRegistration?>()
}

interface CallbackSource {
    fun acquire()
    fun release()
}

class ActiveRegistration(val registration: CallbackRegistration, val source: CallbackSource)

/** What a cancelled callback flow runs (kind 6): releases the active source and closes the producer. */
class CancelRegistration(private val producer: CallbackScope, private val bridge: CallbackBridge, @Suppress("UNUSED_PARAMETER") kind: Int) :
    (Throwable?) -> Unit {
    override fun invoke(cause: Throwable?) {
        bridge.registration.current.getAndSet(null)?.source?.release()
        producer.close(cause)
    }
}

/** A swipe card's index (kotlin.jvm.internal.Ref.IntRef) and the card whose offset kind 8 springs back. */
class IndexHolder(@JvmField var value: Int)
class SwipeCard(val offset: Animatable2)

/** Producers that hand their values on to another producer (kind 12) or a collector (kind 13). */
interface ProducerForwarder {
    suspend fun forwardTo(sink: ProducerSink)
}

interface ChannelFlowSource {
    suspend fun collectInto(sink: FlowSink)
}

/** kotlinx's ChannelResult as kind 15 returns it: Unit for a sent value, or a [SendFailure]. */
class SendOutcome(val holder: Any?)
class SendFailure(val cause: Throwable?)

/** Sends a signal (kind 15); a conflated signal channel takes it at once. */
suspend fun SignalChannel.send(value: Any?) {
    offer(value)
}

/** Takes each pair a snapshot flow gives (kind 16). */
fun interface PairConsumer {
    fun accept(pair: Pair<*, *>)
}

/** A snapshot read (kind 17): [block]'s value, read again whenever a state it read changes. */
class SnapshotReader(private val block: Function0<*>, @Suppress("UNUSED_PARAMETER") kind: Int) : () -> Any? {
    override fun invoke(): Any? = block.invoke()
}

fun snapshotFlowOf(block: () -> Any?): Flow<Any?> = snapshotFlow(block)

suspend fun collectFlow(flow: Flow<Any?>, action: suspend (Any?) -> Any?) {
    flow.collect { action(it) }
}

/**
 * The activity's predictive back callback as PredictiveBackHandler gives it to its block (kind 18):
 * whether the back gesture is predictive, the progress events it sends, and the block that consumes them.
 */
class BackProgressHandler(private val predictive: Boolean, private val block: suspend (Flow<Any?>) -> Unit) {
    val progressChannel = Channel<Any?>(Channel.BUFFERED)

    fun isPredictive(): Boolean = predictive

    suspend fun onBack(progress: Flow<Any?>) = block(progress)
}

/** Attaches something to a target (kind 27). */
interface Attacher {
    suspend fun attach(target: AttachTarget)
}

interface AttachTarget

/** A swipe-to-dismiss card's offset (kind 19 springs it back by the distance it moved) and whether the card shows. */
class DismissOffset {
    private val animatable = Animatable2(0f)

    val current: Float
        get() = animatable.value

    suspend fun animateBy(delta: Float) {
        animatable.animateTo(animatable.value + delta)
    }
}

class DismissVisibility {
    @Suppress("UNCHECKED_CAST")
    val shown = StateFactory.mutableStateOf(true) as androidx.compose.runtime.MutableState<Boolean>
}

/** Runs a pointer-input handler in its gesture scope (Compose's pointerInput block, kind 11). */
suspend fun awaitGestures(scope: Any?, handler: androidx.compose.ui.input.pointer.PointerInputEventHandler): Any? =
    handler.invoke(scope)

/** DataStore's InitializerApi: updates the stored data while the store starts (kind 25). */
interface BatchScope {
    suspend fun updateData(transform: suspend (Any?) -> Any?): Any?
}

/** DataStore's DataMigration. */
interface StoreMigration {
    suspend fun shouldMigrate(current: Any?): Boolean
    suspend fun migrate(current: Any?): Any?
    suspend fun cleanUp()
}

/** DataStore's DataMigrationInitializer: applies each migration that wants to, then cleans each up. */
object MigrationRunner {
    suspend fun writeAll(migrations: List<*>, scope: BatchScope) {
        val applied = migrations.filterIsInstance<StoreMigration>()
        scope.updateData { start ->
            var data = start
            for (migration in applied) {
                if (migration.shouldMigrate(data)) data = migration.migrate(data)
            }
            data
        }
        var failure: Throwable? = null
        for (migration in applied) {
            try {
                migration.cleanUp()
            } catch (e: Throwable) {
                if (failure == null) failure = e
            }
        }
        failure?.let { throw it }
    }
}

/** The migration runner under the name kind 25 calls it by. */
val batchWriter = MigrationRunner

/** Compose's PopupLayout as kind 7 follows its anchor. */
typealias PopupHost = PopupWindowView

/**
 * Compose's InfiniteAnimationPolicy: in a context that holds one, an endless frame loop (kind 7)
 * reports itself and stops instead of waiting for frames.
 */
interface FrameGuard : kotlin.coroutines.CoroutineContext.Element {
    companion object KEY : kotlin.coroutines.CoroutineContext.Key<FrameGuard>
}

fun reportFrameGuard() {
    android.util.Log.d("FrameGuard", "An endless frame loop stops: a frame guard is in its context")
}

/** The context's frame clock. */
fun frameClockOf(context: kotlin.coroutines.CoroutineContext): RuntimeFrameClock = context.requireMonotonicFrameClock()

/** A frame wait's callback (kind 7): the popup loop only waits for the next frame. */
class FrameWait(@Suppress("UNUSED_PARAMETER") kind: Int) : (Long) -> Unit {
    override fun invoke(frameTimeNanos: Long) = Unit
}

/** Compose's PointerInputScope as kind 10 runs a gesture body in it. */
typealias GestureArea = GestureScope

/** Compose's Rect (kinds 10 and 21): the tree's rect. */
typealias BoundsRect = Point2

/**
 * Compose's LegacyTextFieldState as kinds 21 and 22 read it (a field keeping its cursor in view, a tap in the field;
 * CardShareTask kind 0 names it TelemetryHub): the offset mapping to the shown text, the field's value, and its
 * layout (null before the first).
 */
typealias TextEditorState = TelemetryHub

class TelemetryHub(@JvmField val offsetMap: OffsetMapper, @JvmField var fieldValue: TextFieldValue) {
    @JvmField var layoutCache: PageLayout? = null

    fun value(): TextFieldValue = fieldValue
}

/** Compose's BringIntoViewRequester (kind 21). */
typealias VisibilityRequester = ScrollTarget

/** Compose's PointerInputScope as kind 22 detects taps in it. */
typealias TapScope = Threshold

/** Compose's detectTapGestures(onTap) over the pointer scope stand-in: each tap hands its position to [onTap]. */
fun detectTaps(scope: TapScope, onTap: (Any?) -> Any?) {
    (scope as PointerScope).detectTaps { x, y -> onTap(androidx.compose.ui.geometry.Offset(x, y)) }
}

/** Compose's MutableState as kind 23 sets it. */
typealias StateTarget = androidx.compose.runtime.MutableState<Any?>

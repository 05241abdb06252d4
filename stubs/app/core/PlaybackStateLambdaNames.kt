// The names PlaybackStateLambda (three Compose pointer gestures: a press watch, text selection's click counter and
// the stylus-handwriting start) gives the build's pointer and node stand-ins, and Compose's pieces the build lacks:
// the click counter and its observers, the first-down wait, the selection handlers (whose bodies no file shows: they
// do nothing), the focus-target notice, the node walk's vector and child step. The file imports some under its names.
package app.core

import androidx.compose.foundation.gestures.awaitFirstDown
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.platform.ViewConfiguration

/** Compose's ClicksCounter: how many quick taps in a row, the last down and the view configuration it measures by. */
class TapCounter(@JvmField var settings: Any?) {
    @JvmField var count = 0
    @JvmField var lastChange: Any? = null
}

/** Compose's MouseSelectionObserver. */
interface ButtonListener

/** Compose's TextDragObserver. */
interface TapListener

/** Compose's awaitFirstDown as the gestures call it. */
object PointerWaits {
    /** awaitFirstDown with its defaults (mask 2: the pass is Main), the down consumed or not. */
    suspend fun awaitDownDefault(scope: CollectScope, mask: Int): FrameCallback = scope.awaitFirstDown(requireUnconsumed = false)

    suspend fun awaitDown(scope: CollectScope, requireUnconsumed: Boolean, pass: MainDispatcher): FrameCallback =
        scope.awaitFirstDown(requireUnconsumed, pass)
}

/** Compose's PointerEvent.isPrecisePointer: every pointer of the event is a mouse (PointerType 2). */
object EventFilter {
    fun accepts(event: StateSnapshot): Boolean = event.changes.all { it.type == 2 }
}

/** Compose's text selection gesture steps: the down the counter counts, then the mouse or touch selection. */
object SelectionGestures {
    /** Waits for an event in which every pointer has just gone down. */
    suspend fun nextEvent(scope: CollectScope): StateSnapshot {
        while (true) {
            val event = scope.awaitPointerEvent(MainDispatcher.Main)
            if (event.changes.all { it.pressed && !it.previousPressed }) return event
        }
    }

    suspend fun handleButtons(scope: CollectScope, listener: ButtonListener, counter: TapCounter, down: StateSnapshot) {}

    suspend fun handleSingle(scope: CollectScope, listener: TapListener, down: StateSnapshot) {}

    suspend fun handleRepeated(scope: CollectScope, listener: TapListener, down: StateSnapshot, count: Int) {}
}

/** Compose's viewConfiguration.pointerSlop(pointerType): the touch slop (the stand-in has one slop for every type). */
object PointerSlop {
    fun slopFor(settings: ViewConfiguration, type: Int): Float = settings.touchSlop
}

/** The packed-position helpers the gestures call: a change's offset from another and its length. */
object PointerOffsets {
    fun minus(first: Offset, second: Offset): Offset = Offset(first.x - second.x, first.y - second.y)

    fun distance(offset: Offset): Float = kotlin.math.sqrt(offset.x * offset.x + offset.y * offset.y)
}

/** Compose's FocusTargetModifierNode as the handwriting start looks for it; the build's focus targets are no chain
 * nodes (FocusTarget is a NodeLink), so none is found, and notifyTarget (its requestFocus) has nothing to ask. */
interface TargetNode {
    companion object {
        fun notifyTarget(node: TargetNode) {}
    }
}

/** Compose's MutableVector over the nodes the walk still has to visit. */
class ChainVector<T>(private var items: Array<T?>) {
    var size = 0
        private set

    fun add(item: T) {
        if (size == items.size) items = items.copyOf(size * 2)
        items[size++] = item
    }

    fun removeAt(index: Int): T {
        val item = items[index]!!
        System.arraycopy(items, index + 1, items, index, size - index - 1)
        items[--size] = null
        return item
    }
}

/** The node walk's steps: a node's layout children's chains (the stand-in nodes keep none) and the next pending node. */
object ChainWalk {
    fun addChildren(branches: ChainVector<ModifierNode>, node: ModifierNode) {}

    fun pop(pending: ChainVector<ModifierNode>?): ModifierNode? =
        if (pending == null || pending.size == 0) null else pending.removeAt(pending.size - 1)
}

/** A modifier node's kind bits, its children's, the next node and whether it is attached, as Compose's Node names them. */
val ModifierNode.kindSet: Int get() = kindFlags
val ModifierNode.childKindSet: Int get() = childFlags
val ModifierNode.child: ModifierNode? get() = next
val ModifierNode.isAttached: Boolean get() = attached

/** A delegating node's first delegate. */
val BaseState2.delegate: ModifierNode? get() = child

/** The handwriting node's fields by the gesture's names: its visible flag, its own node and its content callback. */
val PaddedLayoutNode.earlyPass: Boolean get() = visible
val PaddedLayoutNode.rootNode: ModifierNode get() = this
val PaddedLayoutNode.onActivate: Callback get() = contentFn

/** The event's changes consumed or not, in the call form the gestures use. */
fun FrameCallback.isConsumed(): Boolean = isConsumed

/** The pressed buttons (Compose's PointerButtons): the stand-in's events carry none. */
val StateSnapshot.buttons: Int get() = 0

/** Compose's PointerEventType: 1 a press, 2 a release, 3 a move. */
val StateSnapshot.type: Int
    get() = when {
        changes.any { it.pressed && !it.previousPressed } -> 1
        changes.any { !it.pressed && it.previousPressed } -> 2
        else -> 3
    }

/** The gesture area as the handwriting start reads its size. */
val CollectScope.host: CollectScope.SizedNode get() = node

/** The view configuration in the call form the handwriting start uses, with its long-press timeout. */
fun CollectScope.settings(): ViewConfiguration = viewConfiguration

fun ViewConfiguration.pressTimeout(): Long = longPressTimeoutMillis()

fun ViewConfiguration.tapTimeout(): Long = android.view.ViewConfiguration.getDoubleTapTimeout().toLong()

/** Compose's StylusHandwritingNode's pointer handler (kind 6): the handwriting start for each gesture. */
class ChangeHandler(@JvmField val node: PaddedLayoutNode, @JvmField val kind: Byte) :
    androidx.compose.ui.input.pointer.PointerInputEventHandler {
    override suspend fun invoke(scope: Any?): Any? =
        (scope as Threshold).awaitPointerEventScope { while (true) PlaybackStateLambda(this@ChangeHandler.node).invoke(this) }
}

/** Compose's EmptyPointerEvent. */
object PointerDefaults {
    @JvmField val snapshot = StateSnapshot(emptyList())
}

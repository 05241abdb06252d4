/*
 * Runs one of three pointer-input routines inside a collect scope, chosen by a kind byte set by
 * the constructor that built the instance. Kind 0 keeps a state flag and a callback true for as
 * long as the first pressed pointer stays down. Kind 1 keeps a running tap count in a TapCounter
 * and hands the event to a button or tap handler. Kind 2 waits for a down of type 3 or 4,
 * activates a PaddedLayoutNode once that pointer moves past touch slop within the press timeout,
 * and then consumes the rest of that pointer's presses.
 */
package app.core

import androidx.compose.ui.platform.ViewConfiguration as GestureSettings
import app.core.BaseState2 as DelegatingChainNode
import app.core.ChainVector as ObjectVector
import app.core.ChainWalk as CloseUtil
import app.core.ModifierNode as ChainNode
import app.core.PointerOffsets as Offsets
import app.core.PointerSlop as VoiceQuery
import app.core.SelectionGestures as ResultKt

class PlaybackStateLambda : suspend (CollectScope) -> Unit {
    /**
     * Fixed at construction and picks the routine; owner, argument and callback hold that
     * routine's inputs and stay null where it doesn't use them.
     */
    private val kind: Byte
    private var owner: Any? = null
    private var argument: Any? = null
    private var callback: Any? = null

    constructor(
        onChange: Function1<Boolean, Unit>,
        state: MutableState,
    ) {
        kind = 0
        owner = onChange
        argument = state
    }

    constructor(counter: TapCounter, buttonListener: ButtonListener, tapListener: TapListener?) {
        kind = 1
        owner = counter
        argument = buttonListener
        callback = tapListener
    }

    /**
     * Only callback is set here, so owner and argument remain null for kind 2.
     */
    constructor(node: PaddedLayoutNode) {
        kind = 2
        callback = node
    }

    override suspend fun invoke(p1: CollectScope) {
        // Any kind other than 0 or 1 falls through to runNode.
        when (kind.toInt()) {
            0 -> runDismiss(p1)
            1 -> runOwner(p1)
            else -> runNode(p1)
        }
    }

    private suspend fun runDismiss(scope: CollectScope) {
        val callback = owner as Function1<Boolean, Unit>
        val state = argument as MutableState
        val down = PointerWaits.awaitDownDefault(scope, 2)
        state.value = true
        callback.invoke(true)
        // The finally block sets the flag and the callback back to false even when the wait ends
        // early, for example by cancellation.
        try {
            // Wait until the pointer that went down is no longer pressed.
            do {
                val event = scope.awaitEvent(MainDispatcher.Main)
            } while (event.changes.any { Button.sameId(it.id, down.id) && it.pressed })
        } finally {
            state.value = false
            callback.invoke(false)
        }
    }

    private suspend fun runOwner(scope: CollectScope) {
        val counter = owner as TapCounter
        val snapshot = ResultKt.nextEvent(scope)
        val first = snapshot.changes[0]
        // The previous change is read from the counter, so the count carries over between
        // invocations that share one TapCounter.
        val previous = counter.lastChange as FrameCallback?
        val settings = counter.settings as GestureSettings
        // With no previous change, or with a gap of at least the tap timeout, counting restarts at
        // 1. For example, uptimes 1000 then 1200 with a timeout of 300 give a gap of 200, so the
        // slop check decides whether this is a repeat tap.
        if (previous == null || first.uptime - previous.uptime >= settings.tapTimeout()) {
            counter.count = 1
        } else {
            val slop = VoiceQuery.slopFor(settings, previous.type)
            // A tap within the slop distance of the previous one counts as a repeat; a tap farther
            // away restarts the count at 1.
            if (Offsets.distance(Offsets.minus(previous.position, first.position)) < slop) {
                counter.count++
            } else {
                counter.count = 1
            }
        }
        counter.lastChange = first
        val accepted = EventFilter.accepts(snapshot)
        // The button listener runs only when the filter accepts the snapshot, a bit of 0x21 is set
        // in buttons and no change is consumed; in that case the tap listener is skipped.
        if (accepted && (snapshot.buttons and 0x21) != 0 && snapshot.changes.none { it.isConsumed() }) {
            ResultKt.handleButtons(scope, argument as ButtonListener, counter, snapshot)
            return
        }
        // An accepted snapshot that fails the button test reaches neither listener.
        if (!accepted) {
            val listener = callback as TapListener?
            if (listener != null) {
                val count = counter.count
                if (count == 1) {
                    ResultKt.handleSingle(scope, listener, snapshot)
                } else {
                    ResultKt.handleRepeated(scope, listener, snapshot, count)
                }
            }
        }
    }

    private suspend fun runNode(scope: CollectScope) {
        val node = callback as PaddedLayoutNode
        val initial = MainDispatcher.Initial
        val down = PointerWaits.awaitDown(scope, true, initial)
        val type = down.type
        // Downs of any other type end the routine without activating anything.
        if (type != 3 && type != 4) {
            return
        }
        val position = down.position
        // The position packs x as float bits in its high 32 bits and y in its low 32, while the
        // host size packs width and height as ints the same way; the down is inside when 0 <= x <
        // width and 0 <= y < height.
        val x = Float.fromBits((position shr 32).toInt())
        val inside =
            x >= 0f && x < (scope.host.size shr 32).toInt() &&
                Float.fromBits((position and 0xffffffffL).toInt()) >= 0f &&
                Float.fromBits((position and 0xffffffffL).toInt()) < (0xffffffffL and scope.host.size).toInt()
        // Events are awaited on the initial pass when the node asks for it or the down is inside
        // the host, and on the main pass otherwise.
        val pass = if (node.earlyPass || inside) initial else MainDispatcher.Main
        var event = scope.awaitEvent(pass)
        var change: FrameCallback?
        while (true) {
            change =
                event.changes.firstOrNull {
                    !it.isConsumed() && Button.sameId(it.id, down.id) && it.pressed
                }
            // The wait gives up, leaving change null, when the pointer is no longer pressed or is
            // consumed, when the press timeout has passed, or when the event type is 2.
            if (change == null || change.uptime - down.uptime >= scope.settings().pressTimeout() || event.type == 2) {
                change = null
                break
            }
            // Moving past touch slop ends the wait with a change. For example, a down at (10,10)
            // and a change at (10,30) are 20 apart, which exceeds a slop of 8.
            if (Offsets.distance(Offsets.minus(change.position, down.position)) > scope.settings().touchSlop()) {
                break
            }
            event = scope.awaitEvent(pass)
        }
        if (change == null) {
            return
        }
        // Searches for one node with kind bit 0x400 to notify, starting at the root node and its
        // delegates, then moving on to descendants; the first TargetNode found is notified and the
        // search stops.
        if (!node.earlyPass) {
            // Notify the first target node (kind bit 0x400): the node itself first, then its descendants.
            var current: ChainNode? = node.rootNode
            var stack: ObjectVector<ChainNode>? = null
            while (true) {
                if (current == null) {
                    if (!node.rootNode.isAttached) {
                        Checks.illegalState("visitChildren called on an unattached node")
                    }
                    val branches = ObjectVector<ChainNode>(arrayOfNulls(16))
                    val root = node.rootNode
                    val child = root.child
                    // If the root has no child, addChildren fills the stack instead.
                    if (child == null) {
                        CloseUtil.addChildren(branches, root)
                    } else {
                        branches.add(child)
                    }
                    branches@ while (true) {
                        val size = branches.size
                        if (size == 0) {
                            break
                        }
                        val branch = branches.removeAt(size - 1)
                        // Branches whose child kind set lacks 0x400 are expanded with addChildren,
                        // not walked.
                        if ((branch.childKindSet and 0x400) == 0) {
                            CloseUtil.addChildren(branches, branch)
                            continue
                        }
                        var next: ChainNode? = branch
                        // Walks the branch's child chain down to its first node with bit 0x400,
                        // resolves delegates the same way as above, then moves on to the next
                        // branch.
                        while (next != null) {
                            if ((next.kindSet and 0x400) != 0) {
                                var pending: ObjectVector<ChainNode>? = null
                                var target: ChainNode? = next
                                while (target != null) {
                                    if (target is TargetNode) {
                                        TargetNode.notifyTarget(target)
                                        break@branches
                                    }
                                    if ((target.kindSet and 0x400) != 0 && target is DelegatingChainNode) {
                                        var delegate = target.delegate
                                        var count = 0
                                        while (delegate != null) {
                                            if ((delegate.kindSet and 0x400) != 0) {
                                                count++
                                                if (count == 1) {
                                                    target = delegate
                                                } else {
                                                    if (pending == null) {
                                                        pending = ObjectVector(arrayOfNulls(16))
                                                    }
                                                    if (target != null) {
                                                        pending.add(target)
                                                        target = null
                                                    }
                                                    pending.add(delegate)
                                                }
                                            }
                                            delegate = delegate.child
                                        }
                                        if (count == 1) {
                                            continue
                                        }
                                    }
                                    target = CloseUtil.pop(pending)
                                }
                                continue@branches
                            }
                            next = next.child
                        }
                    }
                    break
                }
                if (current is TargetNode) {
                    TargetNode.notifyTarget(current)
                    break
                }
                // When exactly one delegate matches 0x400 it replaces current directly. When
                // several match, current and each of them are pushed onto stack and taken off one
                // at a time.
                if ((current.kindSet and 0x400) != 0 && current is DelegatingChainNode) {
                    var delegate = current.delegate
                    var count = 0
                    while (delegate != null) {
                        if ((delegate.kindSet and 0x400) != 0) {
                            count++
                            if (count == 1) {
                                current = delegate
                            } else {
                                if (stack == null) {
                                    stack = ObjectVector(arrayOfNulls(16))
                                }
                                if (current != null) {
                                    stack.add(current)
                                    current = null
                                }
                                stack.add(delegate)
                            }
                        }
                        delegate = delegate.child
                    }
                    if (count == 1) {
                        continue
                    }
                }
                // Once pop yields null, the next pass runs the descendant search.
                current = CloseUtil.pop(stack)
            }
        }
        // After activation the change is consumed, and every later pressed, unconsumed change of
        // the same pointer is consumed on the initial pass until none is left.
        node.onActivate.invoke()
        change.consume()
        while (true) {
            val next =
                scope.awaitEvent(initial).changes.firstOrNull {
                    !it.isConsumed() && Button.sameId(it.id, down.id) && it.pressed
                } ?: break
            next.consume()
        }
    }
}

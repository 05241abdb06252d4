package app.core

import android.os.SystemClock
import androidx.compose.foundation.gestures.awaitFirstDown
import androidx.compose.ui.geometry.Offset
import kotlin.coroutines.Continuation
import kotlin.coroutines.intrinsics.startCoroutineUninterceptedOrReturn
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.CoroutineStart
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import kotlinx.coroutines.withTimeoutOrNull

/** Compose's Offset under the name ObserveJob gives a tap's position. */
typealias TrackRegistry = Offset

/** Compose's Offset as a tap's position under the name SessionInitJob hands its onTap. */
typealias FrameTime = Offset

/** The press scope's reset as Compose's detectTapAndPress launches it at each gesture's start (kind 0, the only one made). */
class MutexTask(private val gate: MutexDensityGate, private val completion: Continuation<Any?>?, private val kind: Int) :
    suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) = gate.reset()
}

/** The press scope's end: kind 0 cancels it (another handler took the pointer), 1 releases it (the pointer lifted). */
class ReleaseTask(private val gate: MutexDensityGate, private val completion: Continuation<Any?>?, private val kind: Int) :
    suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) = if (kind == 0) gate.stop() else gate.finish()
}

/** The gesture helpers the level drags call under this name: Compose's awaitFirstDown, its pass defaulted (mask bit 1). */
object MixerStatus {
    @JvmStatic
    suspend fun awaitFirst(scope: CollectScope, defaults: Int): FrameCallback = scope.awaitFirstDown()

    /** awaitFirst in its compiled form, the caller's continuation before the defaults mask (DragTrackingLambda). */
    @JvmStatic
    fun awaitFirstDown(scope: CollectScope, continuation: Continuation<Any?>, defaults: Int): Any? =
        suspend { scope.awaitFirstDown() }.startCoroutineUninterceptedOrReturn(continuation)

    /**
     * Compose's detectTapGestures(onDoubleTap, onLongPress, onPress, onTap) under the name the video frame's gesture
     * layer (SyncPointerHandler) calls, over the pointer stand-in: a tap reaches onTap with its position, and a second
     * tap within 300 ms of the last one reaches onDoubleTap instead, when there is one (the start plays each tap to a
     * new scope, so the last tap's time and the area's double-tap kind are kept here). The stand-in plays no long press or press tracking, so
     * onLongPress and onPress are never called. It registers and returns at once.
     */
    private var lastTap = 0L
    private var lastTapKind: Class<*>? = null

    @JvmStatic
    fun detectDrags(
        scope: Threshold,
        onDoubleTap: Function1<Any?, Any?>?,
        onLongPress: Function1<Any?, Any?>?,
        onPress: Any?,
        onTap: Function1<Any?, Any?>?,
        continuation: Continuation<*>?,
        defaults: Int,
    ): Any {
        (scope as PointerScope).detectTaps { x, y ->
            val now = SystemClock.uptimeMillis()
            if (onDoubleTap != null && lastTapKind == onDoubleTap.javaClass && now - lastTap <= 300L) {
                lastTapKind = null
                onDoubleTap.invoke(Offset(x, y))
            } else {
                lastTap = now
                lastTapKind = onDoubleTap?.javaClass
                onTap?.invoke(Offset(x, y))
            }
        }
        return Unit
    }
    /**
     * One gesture of Compose's detectTapGestures, the body of its awaitEachGesture block (ObserveJob hands it on): the
     * press goes to onPress over the press scope (MutexDensityGate, Compose's PressGestureScopeImpl), which is released
     * when the pointer lifts; the lift is a tap, or with onDoubleTap a double tap when a second press comes within the
     * double-tap timeout. The stand-in plays no long press, so onLongPress is not called. Nothing creates ObserveJob:
     * the video frame's taps go through detectDrags.
     */
    @JvmStatic
    suspend fun observe(
        source: CollectScope,
        scope: CoroutineScope,
        repository: MutexDensityGate,
        onFound: ((TrackRegistry) -> Unit)?,
        onMissing: ((TrackRegistry) -> Unit)?,
        transform: suspend MutexDensityGate.(TrackRegistry) -> Unit,
        onDone: ((TrackRegistry) -> Unit)?,
    ) {
        val down = source.awaitFirstDown()
        down.consume()
        scope.launch(start = CoroutineStart.UNDISPATCHED) {
            repository.reset()
            repository.transform(down.position)
        }
        val up = awaitUp(source)
        if (up == null) {
            repository.stop()
            return
        }
        up.consume()
        repository.finish()
        if (onFound == null) {
            onDone?.invoke(up.position)
            return
        }
        val timeout = android.view.ViewConfiguration.getDoubleTapTimeout().toLong()
        val second = withTimeoutOrNull(timeout) { source.awaitFirstDown() }
        if (second == null) {
            onDone?.invoke(up.position)
            return
        }
        second.consume()
        val secondUp = awaitUp(source) ?: return
        secondUp.consume()
        onFound(secondUp.position)
    }

    /**
     * Compose's NoPressGesture, the press block that means none: the press blocks here are PlayerStateCollectors their
     * callers make, so none is this one and each runs.
     */
    @JvmField
    val noStateCollector: PlayerStateCollector? = null

    /** Compose's launchAwaitingReset: a press task (PlayerTask kind 23) runs once the press scope's reset is done. */
    @JvmStatic
    fun launchTask(scope: CoroutineScope, resetJob: Job, task: re2): Job =
        scope.launch(start = CoroutineStart.UNDISPATCHED) { resetJob.join(); CollectionUtils.launch(this, null, task, 0).join() }

    /** launchTask for the press scope's end (ReleaseTask). */
    @JvmStatic
    fun launchTask(scope: CoroutineScope, resetJob: Job, task: suspend (CoroutineScope) -> Unit): Job =
        scope.launch(start = CoroutineStart.UNDISPATCHED) { resetJob.join(); task(this) }

    /** Compose's waitForUpOrCancellation: the change that lifted the last pointer, or null once another consumed it. */
    suspend fun awaitUp(source: CollectScope): FrameCallback? {
        while (true) {
            val changes = source.awaitPointerEvent().changes
            if (changes.all { !it.pressed }) return changes.firstOrNull()
            if (changes.any { it.isConsumed }) return null
        }
    }
}

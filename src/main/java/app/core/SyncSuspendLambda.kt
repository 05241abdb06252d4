/*
 * Holds nine coroutine bodies chosen by kind, each working on the object passed as obj. They cover
 * a cast reconcile loop, a media reload followed by a track flow collection, seven database
 * passes, several Animatable2 animations, a magnifier refresh loop, a delayed job on the playback
 * service and a pointer handler run. invoke casts the scope argument, builds a fresh instance
 * through create and starts it. Every body stores its resume point in label before a call that may
 * suspend and returns COROUTINE_SUSPENDED when that call does. On resume it rethrows a failed
 * result and carries on after that call. Any label a body never sets leads to illegalState and a
 * null result.
 */
package app.core

import android.util.Log
import android.widget.Magnifier
import androidx.compose.runtime.withFrameNanos
import androidx.compose.ui.input.pointer.PointerInputEventHandler
import androidx.room3.TransactionScope
import androidx.room3.util.DBUtil
import app.aether.player.PlaybackService
import java.util.concurrent.CancellationException
import kotlin.coroutines.Continuation
import kotlin.coroutines.intrinsics.startCoroutineUninterceptedOrReturn
import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.NonCancellable

/**
 * obj is typed loosely and is cast to the type each kind needs. An obj that does not match its
 * kind fails with a ClassCastException in create.
 */
class SyncSuspendLambda(
    val obj: Any?,
    completion: Continuation<Any?>?,
    val kind: Byte,
) : SuspendLambdaBase(2, completion), EffectFunction<Any?, Any?, Any?> {
    /**
     * Each new instance starts with label 0. Kinds above 7 all map to 8, the pointer input body.
     */
    override fun create(value: Any?, completion: Continuation<Any?>): Continuation<Any?> =
        when (this.kind.toInt()) {
            0 -> SyncSuspendLambda(this.obj as CastPlayer, completion, 0)
            1 -> SyncSuspendLambda(this.obj as TrackDownloadManager, completion, 1)
            2 -> SyncSuspendLambda(this.obj as LibraryRepository, completion, 2)
            3 -> SyncSuspendLambda(this.obj as ProgressAnimator, completion, 3)
            4 -> SyncSuspendLambda(this.obj as SearchViewModel, completion, 4)
            5 -> SyncSuspendLambda(this.obj as MagnifierOverlayNode, completion, 5)
            6 -> SyncSuspendLambda(this.obj as Animatable2, completion, 6)
            7 -> SyncSuspendLambda(this.obj as PlaybackService, completion, 7)
            else -> SyncSuspendLambda(this.obj as PointerInputNode, completion, 8)
        }

    /**
     * Kind 2 expects a TransactionScope and every other kind expects a CoroutineScope. The cast
     * fails if a caller passes anything else.
     */
    override fun invoke(value: Any?, completion: Any?): Any? {
        val suspended: Any = CoroutineIntrinsics.COROUTINE_SUSPENDED
        val unit: Any = UnitValue.INSTANCE
        return when (this.kind.toInt()) {
            0 -> (create(value as CoroutineScope, completion as Continuation<Any?>) as SyncSuspendLambda).invokeSuspend(unit)
            1 -> {
                // This body never completes normally.
                (create(value as CoroutineScope, completion as Continuation<Any?>) as SyncSuspendLambda).invokeSuspend(unit)
                // Whatever the first run returns, the caller of this kind sees
                // COROUTINE_SUSPENDED.
                suspended
            }
            2 -> (create(value as TransactionScope<*>, completion as Continuation<Any?>) as SyncSuspendLambda).invokeSuspend(unit)
            3 -> (create(value as CoroutineScope, completion as Continuation<Any?>) as SyncSuspendLambda).invokeSuspend(unit)
            4 -> (create(value as CoroutineScope, completion as Continuation<Any?>) as SyncSuspendLambda).invokeSuspend(unit)
            5 -> {
                // This body loops until cancelled.
                (create(value as CoroutineScope, completion as Continuation<Any?>) as SyncSuspendLambda).invokeSuspend(unit)
                suspended
            }
            6 -> (create(value as CoroutineScope, completion as Continuation<Any?>) as SyncSuspendLambda).invokeSuspend(unit)
            7 -> (create(value as CoroutineScope, completion as Continuation<Any?>) as SyncSuspendLambda).invokeSuspend(unit)
            else -> (create(value as CoroutineScope, completion as Continuation<Any?>) as SyncSuspendLambda).invokeSuspend(unit)
        }
    }

    /**
     * 0 means not yet started. Each kind gives the other values its own meaning, listed where its
     * body maps label to a step.
     */
    var label: Byte = 0

    override fun invokeSuspend(`$result`: Any?): Any? {
        val type: Byte = this.kind
        val unit: Any = UnitValue.INSTANCE
        val suspended: Any = CoroutineIntrinsics.COROUTINE_SUSPENDED
        val any: Any? = this.obj
        when (type.toInt()) {
            0 -> {
                val player: CastPlayer = any as CastPlayer
                // Holds the failure from a reconcile attempt so that step 0 can log it.
                var error: Throwable? = null
                // 0: log the failure, 1: wait, 2: reconcile, 3: decide whether to repeat
                var step: Int
                // Label 0 starts at the wait and label 1 resumes after the delay into the
                // reconcile. Label 2 resumes after prefetchUpcoming, where a failed result is
                // caught and sent to logging instead of ending the loop.
                when (this.label.toInt()) {
                    0 -> {
                        ResultChecks.throwOnFailure(`$result`)
                        step = 1
                    }
                    1 -> {
                        ResultChecks.throwOnFailure(`$result`)
                        step = 2
                    }
                    2 -> {
                        try {
                            ResultChecks.throwOnFailure(`$result`)
                            step = 3
                        } catch (ce: CancellationException) {
                            throw ce
                        } catch (throwable: Throwable) {
                            error = throwable
                            step = 0
                        }
                    }
                    else -> {
                        Checks.illegalState("call to 'resume' before 'invoke' with coroutine")
                        return null
                    }
                }
                while (true) {
                    when (step) {
                        0 -> {
                            Log.e("AETHER cast", "reconcile threw", error)
                            // After logging, control goes to the repeat check, the same as after a
                            // successful reconcile.
                            step = 3
                        }
                        1 -> {
                            // Cleared before the wait, so a request raised during the 300 ms delay
                            // or the reconcile sets it again and makes step 3 run another round.
                            // For example, a request at 100 ms sets it back to true, and after the
                            // reconcile the loop repeats.
                            player.progressPending = false
                            this.label = 1
                            if (DelayUtils.delay(300L, this) === suspended) {
                                return suspended
                            }
                            step = 2
                        }
                        2 -> {
                            // When the player is inactive or still loading, the reconcile is
                            // skipped and control goes straight to the repeat check.
                            if (player.active && !player.loading) {
                                try {
                                    this.label = 2
                                    if (player::prefetchUpcoming.startCoroutineUninterceptedOrReturn(this) === suspended) {
                                        return suspended
                                    }
                                } catch (ce: CancellationException) {
                                    throw ce
                                } catch (throwable: Throwable) {
                                    error = throwable
                                    step = 0
                                    continue
                                }
                            }
                            step = 3
                        }
                        else -> {
                            // Loops only if a new request arrived and the player is still active.
                            // Otherwise the body ends with Unit.
                            if (player.progressPending && player.active) {
                                step = 1
                                continue
                            }
                            return unit
                        }
                    }
                }
            }
            1 -> {
                val manager: TrackDownloadManager = any as TrackDownloadManager
                val helper: MediaStoreHelper = manager.repository
                when (this.label.toInt()) {
                    0 -> {
                        ResultChecks.throwOnFailure(`$result`)
                        this.label = 1
                        // First runs MediaTask for the helper on the IO dispatcher. Label 1
                        // resumes after it into the collection.
                        val outcome: Any? = CollectionUtils.withContext(Dispatchers.IO, MediaTask(helper, null, 7), this)
                        // This reduces to checking whether withContext suspended.
                        if ((if (outcome === suspended) outcome else unit) === suspended) {
                            return suspended
                        }
                    }
                    1 -> ResultChecks.throwOnFailure(`$result`)
                    2 -> {
                        ResultChecks.throwOnFailure(`$result`)
                        throw IllegalStateException("unreachable")
                    }
                    else -> {
                        Checks.illegalState("call to 'resume' before 'invoke' with coroutine")
                        return null
                    }
                }
                val d: ReadOnlyStateFlow = helper.tracksFlow
                // Each value of the helper's tracksFlow is handed to a FlowSink built on the
                // manager.
                val collector = FlowSink(manager, 6)
                this.label = 2
                // This collection is expected never to complete. Returning normally, or resuming
                // at label 2, ends in IllegalStateException.
                if (suspend { d.flow.collect(collector) }.startCoroutineUninterceptedOrReturn(this) === suspended) {
                    return suspended
                }
                throw IllegalStateException("unreachable")
            }
            2 -> {
                val repository: LibraryRepository = any as LibraryRepository
                // First query still to run after resuming.
                val next: Int
                // Label n means pass n finished, so next becomes n + 1. Label 7 means the last
                // pass finished and the body returns Unit. For example, resuming with label 3 sets
                // next to 4, which skips the first three passes and runs passes 4 to 7.
                when (this.label.toInt()) {
                    0 -> {
                        ResultChecks.throwOnFailure(`$result`)
                        next = 1
                    }
                    1 -> {
                        ResultChecks.throwOnFailure(`$result`)
                        next = 2
                    }
                    2 -> {
                        ResultChecks.throwOnFailure(`$result`)
                        next = 3
                    }
                    3 -> {
                        ResultChecks.throwOnFailure(`$result`)
                        next = 4
                    }
                    4 -> {
                        ResultChecks.throwOnFailure(`$result`)
                        next = 5
                    }
                    5 -> {
                        ResultChecks.throwOnFailure(`$result`)
                        next = 6
                    }
                    6 -> {
                        ResultChecks.throwOnFailure(`$result`)
                        next = 7
                    }
                    7 -> {
                        ResultChecks.throwOnFailure(`$result`)
                        return unit
                    }
                    else -> {
                        Checks.illegalState("call to 'resume' before 'invoke' with coroutine")
                        return null
                    }
                }
                // Each block runs only when next is at or below its own pass number. A fresh
                // start, with next 1, runs all seven passes in order, one after another.
                if (next <= 1) {
                    val dao: LibraryDao = repository.libraryDao
                    this.label = 1
                    // Label is set before the call, so a suspension here resumes at next = 2.
                    val outcome: Any? = DBUtil.performSuspending(
                        (dao as RoomDatabaseHandle).db,
                        false,
                        true,
                        DaoQueryContinuation(2, null, 1),
                        this,
                    )
                    if ((if (outcome !== suspended) unit else outcome) === suspended) {
                        return suspended
                    }
                }
                if (next <= 2) {
                    val dao: LibraryDao = repository.libraryDao
                    this.label = 2
                    val outcome: Any? = DBUtil.performSuspending(
                        (dao as RoomDatabaseHandle).db,
                        false,
                        true,
                        DaoQueryContinuation(2, null, 4),
                        this,
                    )
                    if ((if (outcome !== suspended) unit else outcome) === suspended) {
                        return suspended
                    }
                }
                if (next <= 3) {
                    val dao: LibraryDao = repository.libraryDao
                    this.label = 3
                    val outcome: Any? = DBUtil.performSuspending(
                        (dao as RoomDatabaseHandle).db,
                        false,
                        true,
                        DaoQueryContinuation(2, null, 2),
                        this,
                    )
                    if ((if (outcome !== suspended) unit else outcome) === suspended) {
                        return suspended
                    }
                }
                if (next <= 4) {
                    val dao: LibraryDao = repository.libraryDao
                    this.label = 4
                    val outcome: Any? = DBUtil.performSuspending(
                        (dao as RoomDatabaseHandle).db,
                        false,
                        true,
                        DaoQueryContinuation(2, null, 3),
                        this,
                    )
                    if ((if (outcome !== suspended) unit else outcome) === suspended) {
                        return suspended
                    }
                }
                if (next <= 5) {
                    val dao: LibraryDao = repository.libraryDao
                    this.label = 5
                    val outcome: Any? = DBUtil.performSuspending(
                        (dao as RoomDatabaseHandle).db,
                        false,
                        true,
                        DaoQueryContinuation(2, null, 5),
                        this,
                    )
                    if ((if (outcome !== suspended) unit else outcome) === suspended) {
                        return suspended
                    }
                }
                if (next <= 6) {
                    // The last two passes run through the queue dao's database instead of the
                    // library dao's.
                    val hg: QueueDao = repository.database.queue()
                    this.label = 6
                    val outcome: Any? = DBUtil.performSuspending(
                        (hg as QueueHandle).db,
                        false,
                        true,
                        DaoQueryContinuation(2, null, 12),
                        this,
                    )
                    if ((if (outcome !== suspended) unit else outcome) === suspended) {
                        return suspended
                    }
                }
                val hg2: QueueDao = repository.database.queue()
                this.label = 7
                val outcome: Any? = DBUtil.performSuspending(
                    (hg2 as QueueHandle).db,
                    false,
                    true,
                    DaoQueryContinuation(2, null, 13),
                    this,
                )
                // Returns Unit when the final pass finishes without suspending. Otherwise it
                // reports the suspension, and the resume at label 7 returns Unit.
                if ((if (outcome !== suspended) unit else outcome) !== suspended) {
                    return unit
                }
                return suspended
            }
            3 -> {
                val animator: ProgressAnimator = any as ProgressAnimator
                when (this.label.toInt()) {
                    0 -> {
                        ResultChecks.throwOnFailure(`$result`)
                        // The rise to 1 runs only while the value is below 1. For example, at 0.4
                        // it animates up to 1 and then down to 0. At 1.0 it goes straight to the
                        // fall to 0.
                        if ((animator.owner.currentValue() as Number).toFloat() < 1.0f) {
                            this.label = 1
                            if (Animatable2.animate(
                                    animator.owner,
                                    1f,
                                    Easings.tween(35, 0, null, 6),
                                    null,
                                    FadeStep(animator, 1),
                                    this,
                                    4,
                                ) === suspended
                            ) {
                                return suspended
                            }
                        }
                    }
                    // Resumes after the rise and goes on to the fall.
                    1 -> ResultChecks.throwOnFailure(`$result`)
                    2 -> {
                        ResultChecks.throwOnFailure(`$result`)
                        return unit
                    }
                    else -> {
                        Checks.illegalState("call to 'resume' before 'invoke' with coroutine")
                        return null
                    }
                }
                // The fall to 0 always runs, including when the rise was skipped.
                this.label = 2
                if (Animatable2.animate(
                        animator.owner,
                        0f,
                        Easings.tween(420, 0, Easings.linear, 2),
                        null,
                        FadeStep(animator, 2),
                        this,
                        4,
                    ) !== suspended
                ) {
                    return unit
                }
                return suspended
            }
            4 -> {
                val colors: SearchViewModel = any as SearchViewModel
                when (this.label.toInt()) {
                    0 -> {
                        ResultChecks.throwOnFailure(`$result`)
                        this.label = 1
                        // Snapping to 0 first means the spring to 1 always starts from 0, whatever
                        // value the animatable held before.
                        if (colors.animatable.snapTo(this, 0f) === suspended) {
                            return suspended
                        }
                    }
                    1 -> ResultChecks.throwOnFailure(`$result`)
                    2 -> {
                        ResultChecks.throwOnFailure(`$result`)
                        return unit
                    }
                    else -> {
                        Checks.illegalState("call to 'resume' before 'invoke' with coroutine")
                        return null
                    }
                }
                val d: Animatable2 = colors.animatable
                // Runs after the snap, or after resuming at label 1.
                val fj: AnimSpec = Easings.spring(1f, 140f, null, 4)
                this.label = 2
                if (Animatable2.animate(d, 1f, fj, null, null, this, 12) !== suspended) {
                    return unit
                }
                return suspended
            }
            5 -> {
                val node: MagnifierOverlayNode = any as MagnifierOverlayNode
                // 0: wait for a signal, 1: wait for a frame, 2: refresh the magnifier
                var step: Int
                when (this.label.toInt()) {
                    0 -> {
                        ResultChecks.throwOnFailure(`$result`)
                        step = 0
                    }
                    1 -> {
                        ResultChecks.throwOnFailure(`$result`)
                        step = 1
                    }
                    2 -> {
                        ResultChecks.throwOnFailure(`$result`)
                        step = 2
                    }
                    else -> {
                        Checks.illegalState("call to 'resume' before 'invoke' with coroutine")
                        return null
                    }
                }
                while (true) {
                    when (step) {
                        0 -> {
                            // With no channel, the wait is skipped and the loop goes straight to
                            // the frame step.
                            val signal: EventChannel? = node.eventChannel
                            if (signal != null) {
                                this.label = 1
                                if (signal.await(this) === suspended) {
                                    return suspended
                                }
                            }
                            step = 1
                        }
                        1 -> {
                            // The frame wait and the refresh run only while a magnifier is set.
                            // Otherwise the loop goes back to waiting for a signal.
                            if (node.magnifier != null) {
                                this.label = 2
                                if (suspend { withFrameNanos { } }.startCoroutineUninterceptedOrReturn(this) === suspended) {
                                    return suspended
                                }
                                step = 2
                            } else {
                                step = 0
                            }
                        }
                        else -> {
                            // The magnifier is read again after the frame and checked for null
                            // before the update.
                            val holder: PlatformMagnifier? = node.magnifier
                            if (holder != null) {
                                (holder.value as Magnifier).update()
                            }
                            // After a refresh, the loop waits for the next signal, so there is at
                            // most one update for each signal and frame.
                            step = 0
                        }
                    }
                }
            }
            6 -> {
                val ni1: Animatable2 = any as Animatable2
                when (this.label.toInt()) {
                    0 -> {
                        ResultChecks.throwOnFailure(`$result`)
                        this.label = 1
                        // Moves the value to 0.82 with a tween. Label 1 resumes from there into
                        // the spring back to 1.
                        if (Animatable2.animate(ni1, 0.82f, Easings.tween(90, 0, null, 6), null, null, this, 12) === suspended) {
                            return suspended
                        }
                    }
                    1 -> ResultChecks.throwOnFailure(`$result`)
                    2 -> {
                        ResultChecks.throwOnFailure(`$result`)
                        return unit
                    }
                    else -> {
                        Checks.illegalState("call to 'resume' before 'invoke' with coroutine")
                        return null
                    }
                }
                val fj: AnimSpec = Easings.spring(0.5f, 1500f, null, 4)
                this.label = 2
                // Whether it ends here or at label 2, the value finishes at 1.
                if (Animatable2.animate(ni1, 1f, fj, null, null, this, 12) !== suspended) {
                    return unit
                }
                return suspended
            }
            7 -> {
                val service: PlaybackService = any as PlaybackService
                when (this.label.toInt()) {
                    0 -> {
                        ResultChecks.throwOnFailure(`$result`)
                        this.label = 1
                        // Waits 600 ms first. Label 1 resumes here and goes on to the snapshot.
                        if (DelayUtils.delay(600L, this) === suspended) {
                            return suspended
                        }
                    }
                    1 -> ResultChecks.throwOnFailure(`$result`)
                    2 -> {
                        ResultChecks.throwOnFailure(`$result`)
                        return unit
                    }
                    else -> {
                        Checks.illegalState("call to 'resume' before 'invoke' with coroutine")
                        return null
                    }
                }
                // The snapshot is taken after the delay, so it reflects the service state at that
                // point, not at start.
                val snapshot: SavedQueue = service.snapshot()
                val dispatcher: CoroutineDispatcher = Dispatchers.IO
                val context: CoroutineContext = dispatcher + NonCancellable
                val job = QueueClearJob(service, snapshot, 1)
                this.label = 2
                // The job runs on the background dispatcher combined with NonCancellable. This
                // body finishes once that call completes.
                if (CollectionUtils.withContext(context, job as Function2<*, *, *>, this) !== suspended) {
                    return unit
                }
                return suspended
            }
            else -> {
                val node: PointerInputNode = any as PointerInputNode
                var outcome: Any? = unit
                when (this.label.toInt()) {
                    0 -> {
                        ResultChecks.throwOnFailure(`$result`)
                        val handler: PointerInputEventHandler = node.pointerInputHandler
                        // Label 2 is set directly. A resume with label 1 or 2 only rethrows a
                        // failed result and returns Unit.
                        this.label = 2
                        if (suspend { handler.invoke(node) }.startCoroutineUninterceptedOrReturn(this) === suspended) {
                            // outcome stays Unit when the handler finishes without suspending, so
                            // the body completes in this same call.
                            outcome = suspended
                        }
                    }
                    1, 2 -> ResultChecks.throwOnFailure(`$result`)
                    else -> {
                        Checks.illegalState("call to 'resume' before 'invoke' with coroutine")
                        outcome = null
                    }
                }
                return outcome
            }
        }
    }
}

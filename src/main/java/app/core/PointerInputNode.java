/*
 * A Compose pointer-input node that hands pointer events to coroutines suspended in awaitInput.
 * Waiters register in pendingAwaiters under a lock; each dispatch copies them into awaiting,
 * resumes those waiting on the event's pass, then clears awaiting. onPointerEvent records
 * Initial-pass events and keeps pendingEvent while any change fails isReleased, so
 * cancelPointerInput can replay a synthetic release through the Initial, Main and Final passes.
 * Detach, density change and reset cancel the background resetJob.
 */
package app.core;

import androidx.compose.ui.input.pointer.PointerInputEventHandler;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlinx.coroutines.Job;

import java.util.ArrayList;
import java.util.List;

public final class PointerInputNode extends PointerInputNodeBase implements Threshold, PixelConverter, PointerEventReceiver {
    public Object key1;
    public Object key2;
    public Object[] keys;
    public PointerInputEventHandler pointerInputHandler;
    public StateSnapshot currentEvent = PointerInputModifierKt.emptyPointerInput;
    /**
     * Last event with a change not yet released; null otherwise.
     */
    public StateSnapshot pendingEvent = null;
    public final ObjectList pendingAwaiters = new ObjectList(new PointerAwaiter[16]);
    /**
     * The same list object as pendingAwaiters, so synchronizing on it guards that list.
     */
    public final ObjectList lock = pendingAwaiters;
    /**
     * Working copy filled at the start of each dispatch and cleared in finally, even when a resume
     * throws.
     */
    public final ObjectList awaiting = new ObjectList(new PointerAwaiter[16]);
    public long lastUpdateTime = 0;
    /**
     * Launched on the first pointer event; cancelled and nulled by resetPointerInput.
     */
    public Job resetJob = null;

    public PointerInputNode(Object obj, Object obj2, Object[] objArr, PointerInputEventHandler pointerInputEventHandler) {
        this.key1 = obj;
        this.key2 = obj2;
        this.keys = objArr;
        this.pointerInputHandler = pointerInputEventHandler;
    }

    public final void dispatchEvent(StateSnapshot stateSnapshot, MainDispatcher pointerEventPass) {
        synchronized (this.lock) {
            ObjectList objectList = this.awaiting;
            // Copied under the lock so awaitInput cannot add while the copy is made; resuming then
            // happens outside the lock.
            objectList.insertAll(objectList.size, this.pendingAwaiters);
        }
        try {
            // Ordinal 1 resumes awaiters from last to first; ordinals 0 and 2 fall through to the
            // forward loop; any other ordinal throws.
            int iOrdinal = pointerEventPass.ordinal();
            if (iOrdinal != 0) {
                if (iOrdinal == 1) {
                    // This pass reaches the awaiters in reverse order.
                    ObjectList objectList2 = this.awaiting;
                    int i = objectList2.size - 1;
                    Object[] objArr = objectList2.elements;
                    // If size exceeds the backing array, no awaiter is resumed on this pass.
                    if (i < objArr.length) {
                        for (; i >= 0; i--) {
                            PointerAwaiter awaiter = (PointerAwaiter) objArr[i];
                            if (pointerEventPass == awaiter.pass) {
                                SuspendedCall continuation = awaiter.continuation;
                                if (continuation != null) {
                                    // Clearing continuation before resuming makes later dispatches
                                    // skip this waiter unless its continuation is set again.
                                    awaiter.continuation = null;
                                    continuation.resumeWith(stateSnapshot);
                                }
                            }
                        }
                    }
                    return;
                }
                if (iOrdinal != 2) {
                    throw new RegexSyntaxException((byte) 6);
                }
            }
            ObjectList objectList3 = this.awaiting;
            Object[] objArr2 = objectList3.elements;
            int i2 = objectList3.size;
            for (int i3 = 0; i3 < i2; i3++) {
                PointerAwaiter awaiter2 = (PointerAwaiter) objArr2[i3];
                if (pointerEventPass == awaiter2.pass) {
                    SuspendedCall continuation2 = awaiter2.continuation;
                    if (continuation2 != null) {
                        awaiter2.continuation = null;
                        continuation2.resumeWith(stateSnapshot);
                    }
                }
            }
        } finally {
            this.awaiting.clear();
        }
    }

    @Override
    public final void cancelPointerInput() {
        StateSnapshot stateSnapshot = this.pendingEvent;
        if (stateSnapshot == null) {
            return;
        }
        List list = stateSnapshot.changes;
        int size = list.size();
        // Acts only when some change is pressed; otherwise nothing is dispatched and pendingEvent
        // stays.
        for (int i = 0; i < size; i++) {
            if (((FrameCallback) list.get(i)).pressed) {
                ArrayList arrayList = new ArrayList(list.size());
                int size2 = list.size();
                for (int i2 = 0; i2 < size2; i2++) {
                    FrameCallback frameCallback = (FrameCallback) list.get(i2);
                    // Each change is rebuilt with the same id, time and position, passing false
                    // where the pressed flag went and the old pressed value further along.
                    arrayList.add(new FrameCallback(frameCallback.id, frameCallback.uptimeMillis, frameCallback.getPosition(), false, frameCallback.pressure, frameCallback.uptimeMillis, frameCallback.getPosition(), frameCallback.pressed, frameCallback.pressed, frameCallback.type, 0L, 1.0f, 0L));
                }
                StateSnapshot stateSnapshot2 = new StateSnapshot(arrayList, null);
                this.currentEvent = stateSnapshot2;
                // All three passes run in order, so awaiters on any pass are resumed.
                dispatchEvent(stateSnapshot2, MainDispatcher.Initial);
                dispatchEvent(stateSnapshot2, MainDispatcher.Main);
                dispatchEvent(stateSnapshot2, MainDispatcher.Final);
                // Cleared so a second cancel does nothing.
                this.pendingEvent = null;
                return;
            }
        }
    }

    @Override
    public final void onDetach() {
        resetPointerInput();
    }

    public final Object awaitInput(EffectFunction function2, Continuation continuation) {
        // Cancellable suspension whose result becomes awaitInput's return value.
        SuspendedCall call = new SuspendedCall(1, AnimationUtils.intercepted(continuation));
        call.initCancellability();
        PointerAwaiter awaiter = new PointerAwaiter(this, call);
        synchronized (this.lock) {
            this.pendingAwaiters.add(awaiter);
            // The handler coroutine uses the awaiter as receiver and completion and starts at
            // once, while the lock is still held.
            new GuardedContinuation(AnimationUtils.intercepted(AnimationUtils.createCoroutine(awaiter, awaiter, function2))).resumeWith(Unit.INSTANCE);
        }
        call.invokeOnCancellation(new TaggedCallback(awaiter, (byte) 11));
        return call.getResult();
    }

    @Override
    public final void onDensityChange() {
        resetPointerInput();
    }

    @Override
    public final float density() {
        return CloseUtil.getNodeCoordinator(this).layoutDensity.density();
    }

    @Override
    public final void onPointerEvent(StateSnapshot stateSnapshot, MainDispatcher pointerEventPass, long j) {
        // Recorded for every pass, not just Initial.
        this.lastUpdateTime = j;
        if (pointerEventPass == MainDispatcher.Initial) {
            this.currentEvent = stateSnapshot;
        }
        // Launched once and reused until resetPointerInput clears it.
        if (this.resetJob == null) {
            this.resetJob = CollectionUtils.launch(getCoroutineScope(), null, new SyncSuspendLambda(this, null, (byte) 8), 1);
        }
        dispatchEvent(stateSnapshot, pointerEventPass);
        List list = stateSnapshot.changes;
        int size = list.size();
        int i = 0;
        // pendingEvent keeps the event if any change fails isReleased; when all pass, or the list
        // is empty, it becomes null.
        while (true) {
            if (i >= size) {
                stateSnapshot = null;
                break;
            } else if (!VoiceFilter.isReleased((FrameCallback) list.get(i))) {
                break;
            } else {
                i++;
            }
        }
        this.pendingEvent = stateSnapshot;
    }

    @Override
    public final void onReset() {
        resetPointerInput();
    }

    public final void resetPointerInput() {
        Job job = this.resetJob;
        if (job != null) {
            job.cancel(new InputResetException("Pointer input was reset", (byte) 2));
            // Nulling the field lets the next pointer event launch a fresh job.
            this.resetJob = null;
        }
    }

    @Override
    public final float fontScale() {
        return CloseUtil.getNodeCoordinator(this).layoutDensity.fontScale();
    }

    /** cancelPointerInput under the name PaddedLayoutNode calls (onCancelPointerInput). */
    public final void reset() {
        cancelPointerInput();
    }
}

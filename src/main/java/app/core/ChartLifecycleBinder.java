/*
 * Reacts to lifecycle events by driving a shared StateMachine and an optional FrameAwaiter's
 * ResumeQueue. ON_CREATE launches an ArtworkLoadTask in the given scope. ON_START releases the
 * continuations parked in the queue and clears the stopped flag, ON_STOP sets that flag, and
 * ON_DESTROY shuts the state machine down. The stopped flag and the queue fields are read and
 * written under their own locks.
 */
package app.core;

import kotlin.Unit;

import kotlin.coroutines.Continuation;

import kotlinx.coroutines.CoroutineScope;

import java.util.ArrayList;

/** Launches work on create, resumes waiting continuations on start and pauses on stop. */
public final class ChartLifecycleBinder implements LifecycleCallback {
    public final CoroutineScope scope;
    public final FrameAwaiter pendingResume;
    public final StateMachine stateHolder;
    public final Holder source;

    public ChartLifecycleBinder(final CoroutineScope scope, final FrameAwaiter pendingResume, final StateMachine stateHolder, final Holder source) {
        this.scope = scope;
        this.pendingResume = pendingResume;
        this.stateHolder = stateHolder;
        this.source = source;
    }

    @Override
    public final void onStateChanged(final Lifecycle lifecycle, final LifecycleEvent lifecycleEvent) {
        ResumableContinuation continuation = null;
        switch (lifecycleEvent) {
            case ON_CREATE: {
                // The launched task receives the source, the state machine, the lifecycle and this
                // binder; create does nothing else.
                CollectionUtils.launch(this.scope, null, new ArtworkLoadTask(this.source, this.stateHolder, lifecycle, this, null, (byte) 23), 1);
                return;
            }
            case ON_START: {
                final FrameAwaiter pendingResume = this.pendingResume;
                if (pendingResume != null) {
                    final ResumeQueue resumeQueue = (ResumeQueue) pendingResume.state;
                    synchronized (resumeQueue.lock) {
                        boolean resumed;
                        synchronized (resumeQueue.lock) {
                            resumed = resumeQueue.resumed;
                        }
                        // resumed becomes true on the first drain and this class never resets it,
                        // so this binder drains a given ResumeQueue at most once.
                        if (!resumed) {
                            // arraylists are not synchronized in any way, just use them inside of a synchronized block
                            final ArrayList waiting = (ArrayList) resumeQueue.waiting;
                            // Swapping in the spare list before resuming means anything
                            // registering during the loop lands in the other list and cannot
                            // change the list being iterated. The drained list is then cleared for
                            // reuse as the spare.
                            resumeQueue.waiting = (ArrayList) resumeQueue.spare;
                            resumeQueue.spare = waiting;
                            resumeQueue.resumed = true;
                            final int size = waiting.size();
                            for (int i = 0; i < size; i++) {
                                ((Continuation) waiting.get(i)).resumeWith(Unit.INSTANCE);
                            }
                            waiting.clear();
                        }
                    }
                }
                final StateMachine stateHolder = this.stateHolder;
                synchronized (stateHolder.lock) {
                    // Only a stopped machine hands back a continuation; it is taken under the lock
                    // but resumed after the lock is released.
                    if (stateHolder.stopped) {
                        stateHolder.stopped = false;
                        continuation = stateHolder.takeContinuation();
                    }
                }
                if (continuation != null) {
                    ((ResumableContinuationImpl) continuation).resumeWith(Unit.INSTANCE);
                }
                break;
            }
            case ON_STOP: {
                final StateMachine stateHolder2 = this.stateHolder;
                synchronized (stateHolder2.lock) {
                    stateHolder2.stopped = true;
                }
                return;
            }
            case ON_DESTROY:
                this.stateHolder.shutdown();
                return;
            case ON_PAUSE:
            case ON_RESUME:
            case ON_ANY:
                break;
        }
    }
}

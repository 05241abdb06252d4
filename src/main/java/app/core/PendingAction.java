/*
 * Holds the state of one pending action for a ClickHandlers owner: a key, a timeout, an observable
 * value seeded with the initial value, a copy of the animation vector, start and last-frame times,
 * and an observable running flag that starts as true. release stops the action and runs the
 * onRelease callback; invoke runs release.
 */
package app.core;

public final class PendingAction {

    public final ClickHandlers owner;

    public final Object key;

    public final long timeoutMillis;

    public final ClickAction onRelease;

    public final ParcelableState valueState;

    public AnimationVectorBase transition;

    public long startTime;

    public long lastFrame;

    public final FlowState running;

    public PendingAction(Object initialValue, ClickHandlers owner, AnimationVectorBase animation, long durationMillis, Object key, long timeoutMillis, ClickAction onRelease) {
        this.owner = owner;
        this.key = key;
        this.timeoutMillis = timeoutMillis;
        this.onRelease = onRelease;
        this.valueState = StateFactory.mutableStateOf(initialValue);
        this.transition = TransitionFactory.copy(animation);
        this.startTime = durationMillis;
        this.lastFrame = Long.MIN_VALUE;
        this.running = StateFactory.mutableStateOf(Boolean.TRUE);
    }

    public final void release() {
        // running is set to false before onRelease runs, so the callback already sees the action
        // as stopped.
        this.running.setValue(Boolean.FALSE);
        this.onRelease.invoke();
    }

    /** release under the name DispatchThunk kind 3 runs it by. */
    public final void invoke() {
        release();
    }
}

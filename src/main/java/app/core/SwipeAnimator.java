/*
 * Holds a swipe's state: an animated anchor seeded with the start value, progress as a second
 * reference to that same object, dragging and settled flags that both start false, a velocity
 * tracker and a threshold. animateTo and animateWithListener each run their block under withLock
 * on the single mutex, so the two never run their blocks at the same time.
 */
package app.core;

import kotlin.coroutines.Continuation;

public final class SwipeAnimator {
    private static final Companion Companion = new Companion();
    public final ParcelableState settled;
    public final Mutex mutex;
    public final AnimatedFloat anchor;
    public final float threshold;
    public float offset = 0.0f;
    public final ParcelableState dragging = StateFactory.mutableStateOf(Boolean.FALSE);
    public final VelocityTracker velocity;
    /** The swipe's position (anchor) under the name DeferredAction kind 2 reads. */
    public final AnimatedFloat progress;

    public SwipeAnimator(float f) {
        // The one-argument form uses a default threshold of 0.0005.
        this(f, 0.0005F);
    }

    public SwipeAnimator(float f, float f2) {
        this.threshold = f2;
        this.anchor = new AnimatedFloat(f);
        this.progress = this.anchor;
        this.settled = StateFactory.mutableStateOf(Boolean.FALSE);
        this.mutex = new Mutex();
        this.velocity = new VelocityTracker();
    }

    public final Object animateTo(float f, Continuation continuationBase) {
        return Mutex.withLock(this.mutex, new AnimateToBlock(this, f, null), continuationBase);
    }

    /** The lock a settle runs under (Settler.settle), the one both animations take. */
    public final Mutex getSettleContext() {
        return this.mutex;
    }

    public final Object animateWithListener(float f, SpringConfig springSpec, Continuation continuation) {
        return Mutex.withLock(this.mutex, new SpringAnimationJob(this, f, springSpec), continuation);
    }

    static final class Companion {
    }
}

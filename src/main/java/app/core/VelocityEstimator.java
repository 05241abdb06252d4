/*
 * Runs as a one-shot suspend lambda that feeds a new drag position into a SwipeAnimator. It writes
 * the position to the anchor and adds it to a 20-slot ring buffer of timed samples. It then stores
 * in offset the least-squares slope of position over time, in units per second, across the samples
 * of the last 90 ms. create copies the captured position and start time for each new continuation,
 * and invoke runs that fresh copy at once.
 */
package app.core;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.jvm.functions.Function1;

public final class VelocityEstimator extends SuspendLambda implements Function1 {
    public final long startNanos;
    public final SwipeAnimator tracker;
    public final float position;

    public VelocityEstimator(SwipeAnimator swipeAnimator, long startNanos, float position, Continuation continuation) {
        super(1, continuation);
        this.tracker = swipeAnimator;
        this.startNanos = startNanos;
        this.position = position;
    }

    @Override
    public final Continuation create(Continuation continuation) {
        long startNanos = this.startNanos;
        float position = this.position;
        return new VelocityEstimator(this.tracker, startNanos, position, continuation);
    }

    @Override
    public final Object invoke(Object obj) {
        return ((VelocityEstimator) create((Continuation) obj)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        ResultKt.throwOnFailure(obj);
        SwipeAnimator swipeAnimator = this.tracker;
        boolean settled = (Boolean) swipeAnimator.settled.getValue();
        AnimatedFloat animatedFloat = swipeAnimator.anchor;
        VelocityTracker velocityTracker = swipeAnimator.velocity;
        long timeNanos = this.startNanos;
        int i = 0;
        // On the first sample after the animator is unsettled, the buffer is cleared and seeded
        // with the current anchor value at the same time stamp, so the new position is measured
        // against where the anchor was.
        if (!settled) {
            swipeAnimator.settled.setValue(Boolean.TRUE);
            velocityTracker.count = 0;
            velocityTracker.head = 0;
            velocityTracker.addSample(animatedFloat.getValue(), timeNanos);
        }
        float newPosition = this.position;
        velocityTracker.addSample(newPosition, timeNanos);
        animatedFloat.setValue(newPosition);
        long[] timestamps = velocityTracker.timestamps;
        int count = velocityTracker.count;
        float slope;
        if (count >= 2) {
            // The slot just before head is treated as the newest sample; ages are measured from
            // its time.
            long latest = timestamps[(velocityTracker.head + 19) % 20];
            double sumX = 0.0d;
            int samples = 0;
            double sumXX = 0.0d;
            double sumY = 0.0d;
            double sumXY = 0.0d;
            // Walk the 20-slot ring buffer backwards over the samples of the last 90 ms
            for (; i < count; i++) {
                // Adding 40 keeps the index non-negative, since head - 1 - i is at least -20 for
                // at most 20 samples.
                int index = (velocityTracker.head - 1 - i + 40) % 20;
                long age = latest - timestamps[index];
                if (age > 90000000L) {
                    break;
                }
                // The newest sample sits at x = 0 and older ones at negative seconds.
                double x = -age / 1.0E9d;
                double y = velocityTracker.positions[index];
                sumX += x;
                sumY += y;
                sumXX = x * x + sumXX;
                sumXY = x * y + sumXY;
                samples++;
            }
            if (samples >= 2) {
                double n = samples;
                // Example: positions 0 and 10 taken 10 ms apart give n 2, sumX -0.01, sumXX
                // 0.0001, denominator 0.0001 and slope 0.1 / 0.0001 = 1000 units per second.
                double denominator = sumXX * n - sumX * sumX;
                // Least-squares slope of position over time
                if (!(denominator <= 1.0E-12d)) {
                    slope = (float) ((n * sumXY - sumX * sumY) / denominator);
                } else {
                    // A near-zero denominator means all samples share one time, such as the seeded
                    // pair alone, so velocity counts as 0.
                    slope = 0.0f;
                }
            } else {
                slope = 0.0f;
            }
        } else {
            slope = 0.0f;
        }
        swipeAnimator.offset = slope;
        return Unit.INSTANCE;
    }
}

/*
 * Runs one frame of an animated scroll toward the index held in pointerId. Each call clamps the
 * animation value to the velocity bound and scrolls by the change since the last frame. It
 * releases the animation when the scroll falls short or the value passes the threshold. When lane
 * is at least 2 it jumps to within snapDistance of the target. It then snaps onto the target once
 * it is reached, or throws OutOfRangeSignal while the target is out of range. offset, tracker and
 * lane are mutable holders passed in by the caller, so their values carry across frames.
 */
package app.core;

public final class GestureStep implements OneArgFunction {
    public final byte snapDistance;
    public final SnapState state;
    public final FloatHolder offset;
    public final float velocity;
    public final Holder callback;
    public final BooleanHolder tracker;
    public final boolean reverse;
    public final FloatHolder2 lane;
    public final float threshold;
    public final int pointerId;

    public GestureStep(SnapState state, int pointerId, float velocity, FloatHolder offset, BooleanHolder tracker, boolean reverse, float threshold, FloatHolder2 lane, int snapDistance, Holder callback) {
        this.state = state;
        this.pointerId = pointerId;
        this.velocity = velocity;
        this.offset = offset;
        this.tracker = tracker;
        this.reverse = reverse;
        this.threshold = threshold;
        this.lane = lane;
        // The cast keeps only the low eight bits, so distances outside -128 to 127 wrap around.
        this.snapDistance = (byte) snapDistance;
        this.callback = callback;
    }

    @Override
    public final Object invoke(Object gestureContext) {
        SnapState touchLane = this.state;
        ScrollPosition scrollPosition = (ScrollPosition) touchLane.scrollPosition;
        PendingAction tr = (PendingAction) gestureContext;
        int position = this.pointerId;
        boolean outOfRange = SnapChecks.isOutOfRange(touchLane, position);
        BooleanHolder tracker = this.tracker;
        boolean reverse = this.reverse;
        UnitValue unitValue = UnitValue.INSTANCE;

        if (!outOfRange) {
            float vel = this.velocity;
            float value;
            // Clamp the animated value to the fling velocity bound
            if (vel > 0.0F) {
                // For example, a bound of 300 with a value of 120 yields 120, and a value of 400
                // stays capped at 300. For a negative bound the larger of the two is kept.
                value = ((Number) tr.valueState.getValue()).floatValue();
                if (!(value > vel)) {
                    vel = value;
                }
            } else {
                value = ((Number) tr.valueState.getValue()).floatValue();
                if (!(value < vel)) {
                    vel = value;
                }
            }

            FloatHolder floatHolder = this.offset;
            // offset holds the total already scrolled. For example, offset 100 and a clamped value
            // of 120 give a delta of 20.
            float delta = vel - floatHolder.value;
            float consumed = ((ScrollConsumer) touchLane.scrollable).consume(delta);
            if (!SnapChecks.isOutOfRange(touchLane, position) && !SnapChecks.hasReachedTarget(reverse, touchLane, position)) {
                // If the scroll consumed less than asked, for example 15 of 20, the animation is
                // released and tracker cleared, which ends this step.
                if (delta != consumed) {
                    tr.release();
                    tracker.value = false;
                    return unitValue;
                }
                floatHolder.value += delta;
                float threshold = this.threshold;

                // The animation is released once the value passes the threshold in the direction
                // of travel: above it when reverse, below its negative otherwise.
                if (reverse) {
                    if (((Number) tr.valueState.getValue()).floatValue() > threshold) {
                        tr.release();
                    }
                } else {
                    if (((Number) tr.valueState.getValue()).floatValue() < -threshold) {
                        tr.release();
                    }
                }

                int laneValue = this.lane.value;
                byte snapDistance = this.snapDistance;

                // Example with reverse, position 10, minIndex 2 and snapDistance 3: the gap of 8
                // exceeds 3, so the scroll jumps to index 7.
                if (reverse) {
                    if (laneValue >= 2) {
                        int diff = position - touchLane.minIndex();
                        if (diff > snapDistance) {
                            int targetPosition = position - snapDistance;
                            scrollPosition.snapTo(targetPosition);
                        }
                    }
                } else {
                    // Example going forward with maxIndex 20, position 10 and snapDistance 3: the
                    // gap of 10 exceeds 3, so the scroll jumps to index 13.
                    if (laneValue >= 2) {
                        int maxPosition = touchLane.maxIndex() - position;
                        if (maxPosition > snapDistance) {
                            int targetPosition = snapDistance + position;
                            scrollPosition.snapTo(targetPosition);
                        }
                    }
                }
            }
        }

        // Reaching the target snaps exactly onto it, clears tracker and releases the animation.
        if (SnapChecks.hasReachedTarget(reverse, touchLane, position)) {
            scrollPosition.snapTo(position);
            tracker.value = false;
            tr.release();
            return unitValue;
        }
        // If the target is still out of range after this frame, OutOfRangeSignal is thrown with
        // the resolved index and the callback's AnimationState.
        if (SnapChecks.isOutOfRange(touchLane, position)) {
            int index0 = SnapState.resolveIndex(touchLane, position);

            throw new OutOfRangeSignal(index0, (AnimationState) this.callback.value);
        }

        return unitValue;
    }
}

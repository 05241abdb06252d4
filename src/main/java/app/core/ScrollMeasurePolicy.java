/*
 * Layout node that measures its child and animates its reported size toward a target. A lookahead
 * pass records the incoming constraints and the measured size. The main pass measures with the
 * recorded constraints when present. It then animates from the current value toward the recorded
 * lookahead size, or toward the measured size if none was recorded. The animation lives in
 * cachedState, and a coroutine job is launched whenever the target moves.
 */
package app.core;

public final class ScrollMeasurePolicy extends LayoutNodeBase {
    public boolean hasOverride;
    public final ParcelableState cachedState;
    public long cachedSize;
    public long constraints;
    public CoroutineContextHolder sizeSpec;

    public ScrollMeasurePolicy(CoroutineContextHolder dpSize) {
        super((byte) 1);
        this.sizeSpec = dpSize;
        // Sentinel for "no lookahead size recorded", checked with DelayMarker.same before
        // cachedSize is used.
        this.cachedSize = -9223372034707292160L;
        this.constraints = ConstraintsUtil.create(0, 0, 0, 0, 15);
        this.cachedState = StateFactory.create(null);
    }

    @Override
    public final LayoutHost measure(final MeasureScope measure, Measurable measurable, long constraints) {
        long childConstraints;
        if (measure.isLookingAhead()) {
            // Records the lookahead constraints so that later main passes measure the child with
            // the same ones.
            this.constraints = constraints;
            this.hasOverride = true;
            childConstraints = constraints;
        } else {
            childConstraints = this.hasOverride ? this.constraints : constraints;
        }

        final PlacedItem placeable = measurable.measure(childConstraints);
        // Packs width into the high 32 bits and height into the low 32. For example, 100 by 40
        // becomes (100L << 32) | 40.
        final long measuredSize = ((long) placeable.width << 32) | ((long) placeable.height & 4294967295L);

        long targetSize;
        if (measure.isLookingAhead()) {
            this.cachedSize = measuredSize;
            targetSize = measuredSize;
        } else {
            targetSize = measuredSize;
            // The recorded lookahead size wins. Without one, the animation heads toward the size
            // just measured.
            long animationTargetSize = !DelayMarker.same(this.cachedSize, -9223372034707292160L) ? this.cachedSize : measuredSize;
            AnimData animData = (AnimData) this.cachedState.getValue();
            if (animData == null) {
                // The first main pass creates an animation that already rests at the target, so it
                // starts without any movement.
                animData = new AnimData(new Animatable2(new DelayMarker(animationTargetSize), VoiceFilter.SIZE_CONVERTER, new DelayMarker(4294967297L), 8), animationTargetSize);
            } else {
                Animatable2 animation = animData.animation;
                DelayMarker prevTarget = (DelayMarker) animation.currentValue();
                // A new job starts when the target differs from the animation's own target, or
                // when it differs from the current value while nothing is running.
                boolean targetChanged = !DelayMarker.same(animationTargetSize, prevTarget.packed) && !((Boolean) animation.running.getValue()).booleanValue();
                boolean mismatchTarget = !DelayMarker.same(animationTargetSize, ((DelayMarker) animation.target.getValue()).packed);
                if (mismatchTarget || targetChanged) {
                    // The current value becomes the start size before the job animates toward the
                    // new target.
                    animData.startSize = ((DelayMarker) animation.currentValue()).packed;
                    CoroutineLauncher.launch(getCoroutineScope(), null, new DelayedReceiverJob(animData, animationTargetSize, this, null, (byte) 2), 3);
                }
            }
            this.cachedState.setValue(animData);
            long animatedSize = ((DelayMarker) animData.animation.currentValue()).packed;
            // The animated size is clamped into the incoming constraints before it is reported.
            targetSize = ConstraintsUtil.constrain(constraints, animatedSize);
        }

        // Unpacks the same layout as measuredSize: width from the high 32 bits, height from the
        // low 32.
        int targetWidth = (int) (targetSize >> 32);
        int targetHeight = (int) (targetSize & 4294967295L);
        PlacementRunnable placementBlock = new PlacementRunnable(this, measuredSize, targetWidth, targetHeight, measure, placeable);
        return measure.layout(targetWidth, targetHeight, MapConstants.EMPTY, placementBlock);
    }

    public final void onReset() {
        // Clears the lookahead size and the override flag, so later main passes use their own
        // constraints and measured size again.
        this.cachedSize = -9223372034707292160L;
        this.hasOverride = false;
    }

    public final void onDetach() {
        // Drops the animation, so the next main pass after reattaching builds a fresh one.
        this.cachedState.setValue(null);
    }
}

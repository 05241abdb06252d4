package app.core;

// Stand-in for androidx.compose.animation.core.VectorizedTweenSpec: each component runs from its initial to its
// target value along the easing curve over durationMillis, after delayMillis; the velocity is the change over the
// last millisecond, per second.
public final class SizedElement implements Response2 {
    public final int durationMillis;
    public final int delayMillis;
    public final Easing easing;

    public SizedElement(int durationMillis, int delayMillis, Easing easing) {
        this.durationMillis = durationMillis;
        this.delayMillis = delayMillis;
        this.easing = easing;
    }

    @Override
    public boolean isInfinite() {
        return false;
    }

    private long clampedMillis(long playTimeMillis) {
        return Math.max(0L, Math.min(playTimeMillis - delayMillis, durationMillis));
    }

    private AnimationVectorBase valueAtMillis(long playTimeMillis, AnimationVectorBase initialValue, AnimationVectorBase targetValue) {
        float raw = durationMillis == 0 ? 1.0F : clampedMillis(playTimeMillis) / (float) durationMillis;
        float fraction = easing.ease(MathUtils.clamp(raw, 0.0F, 1.0F));
        AnimationVectorBase value = initialValue.newZero();
        for (int i = 0; i < value.size(); i++) {
            float from = initialValue.get(i);
            value.set(i, from + (targetValue.get(i) - from) * fraction);
        }
        return value;
    }

    @Override
    public AnimationVectorBase valueAt(long playTimeNanos, AnimationVectorBase initialValue, AnimationVectorBase targetValue,
            AnimationVectorBase initialVelocity) {
        return valueAtMillis(playTimeNanos / 1_000_000L, initialValue, targetValue);
    }

    @Override
    public AnimationVectorBase velocityAt(long playTimeNanos, AnimationVectorBase initialValue, AnimationVectorBase targetValue,
            AnimationVectorBase initialVelocity) {
        long playTimeMillis = playTimeNanos / 1_000_000L;
        if (playTimeMillis - delayMillis < 0L) {
            return initialVelocity;
        }
        long millis = clampedMillis(playTimeMillis) + delayMillis;
        AnimationVectorBase before = valueAtMillis(millis - 1L, initialValue, targetValue);
        AnimationVectorBase now = valueAtMillis(millis, initialValue, targetValue);
        AnimationVectorBase velocity = initialValue.newZero();
        for (int i = 0; i < velocity.size(); i++) {
            velocity.set(i, (now.get(i) - before.get(i)) * 1000.0F);
        }
        return velocity;
    }

    @Override
    public long durationOf(AnimationVectorBase initialValue, AnimationVectorBase targetValue, AnimationVectorBase initialVelocity) {
        return (delayMillis + (long) durationMillis) * 1_000_000L;
    }
}

package app.core;

// Stand-in for androidx.compose.animation.core.VectorizedAnimationSpec under the name the spec files implement:
// an animation over vectors (AnimationVectorBase), read at a play time in ns from its initial value, target
// value and initial velocity.
public interface Response2 {
    boolean isInfinite();

    AnimationVectorBase valueAt(long playTimeNanos, AnimationVectorBase initialValue, AnimationVectorBase targetValue,
            AnimationVectorBase initialVelocity);

    AnimationVectorBase velocityAt(long playTimeNanos, AnimationVectorBase initialValue, AnimationVectorBase targetValue,
            AnimationVectorBase initialVelocity);

    long durationOf(AnimationVectorBase initialValue, AnimationVectorBase targetValue, AnimationVectorBase initialVelocity);
}

package app.core;

// Stand-in for androidx.compose.animation.core.FloatAnimationSpec under the name the curves implement: a
// float's value and velocity at a play time (microseconds here), and how long the curve plays.
public interface CurveFunction {
    float value(long timeUs, float startValue, float endValue, float startVelocity);

    float velocity(long timeUs, float startValue, float endValue, float startVelocity);

    long getTotalDuration(float startValue, float endValue, float startVelocity);
}

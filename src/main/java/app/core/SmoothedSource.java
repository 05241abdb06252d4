package app.core;

import androidx.compose.runtime.MutableFloatState;

/**
 * A value read every frame (valueAt a frame time) and shown twice: raw as read and smoothed through a spring while
 * it animates; lastFrameNanos is the frame the spring last stepped at.
 */
public abstract class SmoothedSource {
    public boolean animating;
    public final MutableFloatState rawValue = new AnimatedFloat(0.0f);
    public final MutableFloatState smoothedValue = new AnimatedFloat(0.0f);
    public final SpringAnimator spring;
    public long lastFrameNanos;

    protected SmoothedSource(SpringAnimator spring) {
        this.spring = spring;
    }

    public abstract float valueAt(long frameNanos);
}

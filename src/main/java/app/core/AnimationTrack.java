/*
 * Holds one animation track's type, optional interpolator, fixed duration and mutable progress.
 * Callers push progress in through setProgress and read the eased value back through
 * getInterpolatedProgress.
 */
package app.core;

import android.view.animation.Interpolator;

public abstract class AnimationTrack {
    public float progress;
    public final int type;
    public final Interpolator interpolator;
    public final long durationMillis;

    public AnimationTrack(int type, Interpolator interpolator, long durationMillis) {
        this.type = type;
        this.interpolator = interpolator;
        this.durationMillis = durationMillis;
    }

    /**
     * Weight is a constant 1.0 here, and subclasses may override it.
     */
    public float getWeight() {
        return 1.0f;
    }

    public long getDuration() {
        return durationMillis;
    }

    /**
     * Without an interpolator the raw progress is returned. No clamping is done, so values outside
     * 0..1 pass through unchanged.
     */
    public float getInterpolatedProgress() {
        float t = this.progress;
        if (interpolator != null) {
            return interpolator.getInterpolation(t);
        }
        return t;
    }

    public int getType() {
        return type;
    }

    public void setProgress(float p) {
        this.progress = p;
    }
}

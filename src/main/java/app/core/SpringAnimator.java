/*
 * Tracks one spring-driven float. setTarget takes a snapshot of the current value and velocity and
 * restarts the clock, and each update adds to the elapsed time and asks SpringConfig for the
 * displacement and speed at that time. Values are recomputed from the snapshot on each update, not
 * built up step by step.
 */
package app.core;

public final class SpringAnimator {
    public final SpringConfig spring;
    public final float threshold;
    public float value;
    public float target;
    public float previousValue;
    public float velocity;
    public float previousVelocity;
    public float elapsedTime;

    public SpringAnimator(float initial, SpringConfig springConfig, float threshold) {
        springConfig.getClass();
        this.spring = springConfig;
        this.threshold = threshold;
        this.value = initial;
        this.target = initial;
        this.previousValue = initial;
    }

    public final boolean isAtRest() {
        return this.value == this.target && this.velocity == 0.0f;
    }

    public final void setTarget(float target) {
        // Setting the same target again is ignored, so the motion already running keeps its
        // snapshot and its elapsed time.
        if (target == this.target) {
            return;
        }
        this.previousValue = this.value;
        this.previousVelocity = this.velocity;
        this.target = target;
        this.elapsedTime = 0.0f;
    }

    public final void reset(float value) {
        this.value = value;
        this.target = value;
        this.previousValue = value;
        this.velocity = 0.0f;
        this.previousVelocity = 0.0f;
        this.elapsedTime = 0.0f;
    }

    public final float update(float delta) {
        float elapsed = this.elapsedTime + delta;
        this.elapsedTime = elapsed;
        AccountTarget step = this.spring.stepResponse(this.previousValue - this.target, this.previousVelocity, elapsed);
        float displacement = ((Number) step.first).floatValue();
        float speed = ((Number) step.second).floatValue();
        SpringConfig.Companion.getClass();
        float scale = this.threshold;
        // Snaps to rest when displacement is under half the threshold and speed under five times
        // it. With threshold 0.01, displacement 0.004 and speed 0.03 give ratios of 0.4 and 3, so
        // value becomes target.
        if (Math.abs(displacement / scale) < 0.5f && Math.abs(speed / scale) < 5.0f) {
            this.value = this.target;
            this.velocity = 0.0f;
        } else {
            this.value = this.target + displacement;
            this.velocity = speed;
        }
        return this.value;
    }
}

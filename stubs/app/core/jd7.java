package app.core;

// Stand-in for Compose's VelocityTracker1D (one axis of a drag's velocity tracker): a(value, time) adds a sample;
// velocity() is the slope between the first and the last sample kept, in units per second.
public final class jd7 {
    private float firstValue;
    private long firstTime = -1L;
    private float lastValue;
    private long lastTime;

    public void a(float value, long time) {
        if (this.firstTime < 0) {
            this.firstValue = value;
            this.firstTime = time;
        }
        this.lastValue = value;
        this.lastTime = time;
    }

    public float velocity() {
        long span = this.lastTime - this.firstTime;
        return span <= 0 ? 0.0F : (this.lastValue - this.firstValue) * 1000.0F / span;
    }
}

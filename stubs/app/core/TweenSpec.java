package app.core;

// Stand-in for androidx.compose.animation.core.TweenSpec under the name the player files declare it with:
// a duration, a delay and an easing curve.
public class TweenSpec implements AnimSpec {
    public final int durationMillis;
    public final int delayMillis;
    public final kotlin.jvm.functions.Function1<Float, Float> easing;

    public TweenSpec(int durationMillis, int delayMillis, kotlin.jvm.functions.Function1<Float, Float> easing) {
        this.durationMillis = durationMillis;
        this.delayMillis = delayMillis;
        this.easing = easing;
    }

    /** The eased fraction of the tween at timeMillis after its start (0 before the delay, 1 after the end). */
    public float fractionAt(long timeMillis) {
        long t = timeMillis - delayMillis;
        if (t <= 0) {
            return 0.0F;
        }
        float linear = durationMillis <= 0 ? 1.0F : Math.min(1.0F, t / (float) durationMillis);
        return easing.invoke(linear);
    }
}

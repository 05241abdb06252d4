package app.core;

// Stand-in: a TweenSpec under the type name the now-playing screen declares its tweens with.
public final class Animation02 extends TweenSpec {
    public Animation02(int durationMillis, int delayMillis, kotlin.jvm.functions.Function1<Float, Float> easing) {
        super(durationMillis, delayMillis, easing);
    }
}

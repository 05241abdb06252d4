package app.core;

// Stand-in for Compose's tween(durationMillis, delayMillis, easing) under the name the video player calls (Easings.tween).
public final class Animations {
    private Animations() {
    }

    public static FloatTween tween(int durationMillis, int delayMillis, Object easing, int mask) {
        return Easings.tween(durationMillis, delayMillis, easing, mask);
    }
}

package app.core;

/**
 * The fades of a song film (the motion art behind Now Playing) over its progress from 0 to 1: rampIn eases it in over
 * the first 3%, rampOut eases it out over the last 3% (a smoothstep each, as ReferenceAdapter's kind 8 eases the end).
 */
public final class Film {
    public static final Film INSTANCE = new Film();

    private Film() {
    }

    private static float smoothstep(float from, float to, float value) {
        float f = MathUtils.clamp((value - from) / (to - from), 0.0f, 1.0f);
        return f * f * (3.0f - f * 2.0f);
    }

    public static float rampIn(float progress) {
        return smoothstep(0.0f, 0.03f, progress);
    }

    public static float rampOut(float progress) {
        return 1.0f - smoothstep(0.97f, 1.0f, progress);
    }
}

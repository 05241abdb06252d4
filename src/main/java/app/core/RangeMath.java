package app.core;

/** Range helpers of the drawing lambdas (DispatchLambda2 kind 6). */
public final class RangeMath {
    private RangeMath() {
    }

    /** Where value lies between start and end, as a fraction clamped to 0..1 (start gives 0, end 1). */
    public static float mapRange(float value, float start, float end) {
        return MathUtils.clamp((value - start) / (end - start), 0.0f, 1.0f);
    }
}

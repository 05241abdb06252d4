package app.core;

// Stand-in for androidx.compose.animation.core.Easing under the name the files use (ease is its transform),
// with the smoothstep steps some curves take from it.
public interface Easing {
    float ease(float fraction);

    /** GLSL's smoothstep: 0 below edge0, 1 above edge1, a cubic ease between. */
    static float smoothStep(float edge0, float edge1, float x) {
        float t = MathUtils.clamp((x - edge0) / (edge1 - edge0), 0f, 1f);
        return t * t * (3f - 2f * t);
    }

    /** The smoothstep polynomial written out: square * (three - two * t), e.g. (t, 2, 3, t * t) is t²(3 - 2t). */
    static float smoothStep(float t, float two, float three, float square) {
        return square * (three - two * t);
    }
}

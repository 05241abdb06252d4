package app.core;

// Stand-in for the response spring builder under its raw name: a(response, dampingFraction, threshold) is
// Easings.spec; the field a is the default spring.
public final class ed4 {
    public static final CoroutineContextHolder a = Easings.DEFAULT;

    private ed4() {
    }

    public static CoroutineContextHolder a(float response, float dampingFraction, Object threshold) {
        return Easings.spec(response, dampingFraction, threshold);
    }
}

package app.core;

// Stand-in for androidx.compose.ui.util.lerp under the name the shape morph calls it by.
public final class Interpolation {
    private Interpolation() {
    }

    /** The value fraction of the way from start to stop (0 gives start, 1 gives stop). */
    public static float lerp(float start, float stop, float fraction) {
        return start + (stop - start) * fraction;
    }
}

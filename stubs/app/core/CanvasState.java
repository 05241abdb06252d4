package app.core;

// Stand-in for the linear-interpolation helper (androidx.compose.ui.util.lerp shape) under the name the files use.
public final class CanvasState {
    private CanvasState() {
    }

    /** (to - from) * fraction + base: with base == from, the value a fraction of the way from from to to. */
    public static float interpolate(float to, float from, float fraction, float base) {
        return (to - from) * fraction + base;
    }
}

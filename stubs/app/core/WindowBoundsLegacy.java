package app.core;

// Stand-in for androidx.window's legacy BoundsHelper: before API 30 the bounds come from the activity's configuration and display, as ImageUtils' computeBounds works them out.
public final class WindowBoundsLegacy {
    public static final WindowBoundsCalculator INSTANCE = new ImageUtils((byte) 0);

    private WindowBoundsLegacy() {
    }
}

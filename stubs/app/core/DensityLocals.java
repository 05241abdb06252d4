package app.core;

// Stand-in for androidx.compose.ui.platform.LocalDensity: ComposeHost provides the activity's display density and
// font scale as a PixelConverter.
public final class DensityLocals {
    public static final CompositionKey localDensity = new CompositionKey(() -> {
        throw new IllegalStateException("CompositionLocal LocalDensity not present");
    }, (byte) 1);

    private DensityLocals() {
    }

    /** The density of metrics: dp to px by metrics.density, sp by the font scale. */
    public static PixelConverter of(android.util.DisplayMetrics metrics, float fontScale) {
        float density = metrics.density;
        return new ScreenDensity() {
            @Override
            public float density() {
                return density;
            }

            @Override
            public float fontScale() {
                return fontScale;
            }
        };
    }
}

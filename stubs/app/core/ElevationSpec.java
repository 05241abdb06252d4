package app.core;

// Stand-in for Compose's Density(density, fontScale): the screen density a layout converts dp by, and the font
// scale for sp.
public final class ElevationSpec implements androidx.compose.ui.unit.Density, PixelConverter {
    public final float density;
    public final float fontScale;

    public ElevationSpec(float density, float fontScale) {
        this.density = density;
        this.fontScale = fontScale;
    }

    @Override
    public float getDensity() {
        return this.density;
    }

    /** The density and font scale as a PixelConverter (the unit scale of PreferencesCodec's empty draw params). */
    @Override
    public float density() {
        return density;
    }

    @Override
    public float fontScale() {
        return fontScale;
    }
}

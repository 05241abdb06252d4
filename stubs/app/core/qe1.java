package app.core;

// Stand-in for Compose's Density under its raw name, as LocalDensity's value is read: g0 is toDp(px), b() the density.
public interface qe1 extends PixelConverter {
    default float g0(float px) {
        return pxToDp(px);
    }

    /** toPx(dp). */
    default float v0(float dp) {
        return dpToPx(dp);
    }

    default float b() {
        return density();
    }

    /** The font scale. */
    default float q0() {
        return fontScale();
    }
}

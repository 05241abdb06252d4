package app.core;

/** The artwork style drawn as ordered (Bayer) dithering in blocks (EffectPainter's shader for this style). */
public final class BlurStyle implements PlaybackMode {
    public BlurStyle() {
    }

    @Override
    public String toString() {
        return "BlurStyle";
    }
}

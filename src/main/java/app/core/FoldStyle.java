package app.core;

/** The artwork style drawn as halftone (pop art): dots on a rotated grid, growing with the tone (EffectPainter's shader for this style). */
public final class FoldStyle implements PlaybackMode {
    public FoldStyle() {
    }

    @Override
    public String toString() {
        return "FoldStyle";
    }
}

package app.core;

/** The artwork style drawn as ASCII art: each cell of the artwork is drawn as the glyph whose ink matches its tone (EffectPainter's shader for this style). */
public final class ShapeStyle implements PlaybackMode {
    public ShapeStyle() {
    }

    @Override
    public String toString() {
        return "ShapeStyle";
    }
}

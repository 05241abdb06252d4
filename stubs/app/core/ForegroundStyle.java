package app.core;

// Stand-in for Compose's TextForegroundStyle: what a text's glyphs are painted with, a brush at an alpha or a colour.
public interface ForegroundStyle {
    BrushType getBrush();

    float getAlpha();

    long getColor();

    /** The colour under the name the span style saver (PropertyMerger kind 2) reads. */
    default long value() {
        return getColor();
    }
}

/*
 * Returns the given modifier wrapped in a graphics layer whose scale comes from the verse's
 * glyph-scale rectangle. Invoke only builds the layer block; the scale is read later, when that
 * block runs.
 */
package app.core;

/**
 * The modifier each copy of a word-timed verse takes (LyricsVerseLayout.drawVerse): the verse's layer, scaled by
 * the verse's glyph scale (verseCenters.left, 1 at rest).
 */
public final class VerseLayoutContent implements ComposeFunction {
    public final boolean activeStyle;
    public final SubtitleCue cue;
    public final Callback time;
    public final float inset;
    public final FloatRect verseCenters;
    public final SettableValue layout;

    public VerseLayoutContent(boolean activeStyle, SubtitleCue cue, Callback time, float inset, FloatRect verseCenters, SettableValue layout) {
        this.activeStyle = activeStyle;
        this.cue = cue;
        this.time = time;
        this.inset = inset;
        this.verseCenters = verseCenters;
        this.layout = layout;
    }

    @Override
    public Object invoke(Object modifier) {
        FloatRect centers = verseCenters;
        // The block captures the rectangle, not its left value, so centers.left is read each time
        // the block runs. For example, a left of 1.2 at that moment gives a layer scale of 1.2.
        ComposeFunction block = new ComposeFunction() {
            @Override
            public Object invoke(Object layer) {
                ((Animatable3) layer).setScale(centers.left);
                return k87.a;
            }
        };
        // The layer is added to the modifier the caller passes in, so any modifiers already
        // chained on it still apply.
        return Preconditions.graphicsLayer((Modifier2) modifier, block);
    }
}

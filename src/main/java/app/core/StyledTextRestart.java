/*
 * Keeps every argument of one TextComponents.StyledText call, so invoke can run that call again
 * with the same values.
 */
package app.core;

/** Re-runs TextComponents.StyledText with the same arguments. */
public final class StyledTextRestart implements EffectFunction {
    public final String text;
    public final TextStyle3 style;
    public final Modifier2 modifier;
    public final long color;
    public final int textAlign;
    public final int maxLines;
    public final float minScale;
    public final float displaySpeed;
    public final int changed;
    public final int defaults;

    public StyledTextRestart(String text, TextStyle3 style, Modifier2 modifier, long color, int textAlign, int maxLines, float minScale,
                             float displaySpeed, int changed, int defaults) {
        this.text = text;
        this.style = style;
        this.modifier = modifier;
        this.color = color;
        this.textAlign = textAlign;
        this.maxLines = maxLines;
        this.minScale = minScale;
        this.displaySpeed = displaySpeed;
        this.changed = changed;
        this.defaults = defaults;
    }

    @Override
    public Object invoke(Object composer, Object changed) {
        // The lowest bit is set on the stored changed flags before the call, and the defaults mask
        // is passed unchanged.
        TextComponents.StyledText(this.text, this.style, this.modifier, this.color, this.textAlign, this.maxLines, this.minScale,
                this.displaySpeed, (Composer) composer, this.changed | 1, this.defaults);
        return UnitValue.INSTANCE;
    }
}

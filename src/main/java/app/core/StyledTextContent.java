/*
 * Draws one text in a single style inside a constraint box, shrinking the style when the text's
 * measured width is wider than the room the box gives over its lines. The invoke method reads the
 * density from the composer, measures the text once, and hands the scaled style to Text.
 */
package app.core;

/**
 * StyledText's content inside its BoxWithConstraints: the text in one run of the style, shrunk (never below
 * minScale) when its measured width would not fit the box's width over maxLines lines.
 */
public final class StyledTextContent implements ComposeFunction {
    public final String text;
    public final TextStyle3 style;
    public final int maxLines;
    public final float minScale;
    public final float displaySpeed;
    public final long color;
    public final int textAlign;
    public final ImageRequestFactory measurer;

    public StyledTextContent(String text, TextStyle3 style, int maxLines, float minScale, float displaySpeed, long color, int textAlign,
                             ImageRequestFactory measurer) {
        this.text = text;
        this.style = style;
        this.maxLines = maxLines;
        this.minScale = minScale;
        this.displaySpeed = displaySpeed;
        this.color = color;
        this.textAlign = textAlign;
        this.measurer = measurer;
    }

    @Override
    public Object invoke(Object scope, Object composer, Object changed) {
        ConstraintBox.Scope box = (ConstraintBox.Scope) scope;
        ComposerImpl composerImpl = (ComposerImpl) composer;
        PixelConverter density = (PixelConverter) composerImpl.consume(DensityLocals.localDensity);
        // A maxLines of zero or less still counts as one line here, while the unchanged maxLines
        // is what Text receives.
        float room = box.maxWidth * density.density() * Math.max(1, this.maxLines);
        float width = TextComponents.measureWidth(this.measurer, this.style, this.text);
        // For example, maxWidth 100, density 2 and maxLines 2 give room 400, and a width of 800
        // gives 0.5, which a minScale of 0.7 raises to 0.7. The width > 0 check keeps the division
        // off zero.
        float scale = width > room && width > 0.0f ? Math.max(this.minScale, room / width) : 1.0f;
        Text.text(this.text, TextComponents.copyWithScale(this.style, scale), ModifierCompanion.INSTANCE, this.color,
                new TextAlignValue(this.textAlign), this.maxLines, composerImpl, 0, 0);
        return UnitValue.INSTANCE;
    }
}

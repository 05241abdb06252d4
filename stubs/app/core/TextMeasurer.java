package app.core;

// Stand-in for Compose's TextMeasurer (rememberTextMeasurer()): what draw code measures labels with. The
// runtime draws nothing, so a label measures by its length at the style's size.
public final class TextMeasurer {
    /** rememberTextMeasurer(): one measurer for the composition's call site. */
    public static TextMeasurer remember(Object composer) {
        ComposerImpl c = (ComposerImpl) composer;
        Object remembered = c.rememberedValue();
        if (remembered == EmptyValues.EMPTY) {
            remembered = new TextMeasurer();
            c.updateRememberedValue(remembered);
        }
        return (TextMeasurer) remembered;
    }

    /** The width and height (packed) a one-line label takes at fontSizePx: 0.55 of the size per character. */
    public long measure(String text, float fontSizePx) {
        return EffectHelper.pack(text.length() * fontSizePx * 0.55F, fontSizePx * 1.2F);
    }
}

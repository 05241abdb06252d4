package app.core;

/**
 * A verse text's colour (LyricsVerseLayout): the primary text colour at the alpha that kind 0 reads from a
 * callback (the line's dim) and kind 1 from an animated state.
 */
public final class DecoratorFunction implements TextColorSource {
    public final Object alpha;
    public final byte kind;

    public DecoratorFunction(Object alpha, byte kind) {
        this.alpha = alpha;
        this.kind = kind;
    }

    @Override
    public long invoke() {
        Object value = kind == 0 ? ((Callback) alpha).invoke() : ((FloatState) alpha).getValue();
        return ColorValue.withAlpha(Palette.primary, ((Number) value).floatValue());
    }
}

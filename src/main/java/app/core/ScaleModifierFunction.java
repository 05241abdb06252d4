package app.core;

/**
 * Kind 2: the layout of a verse's tail line (LyricsVerseLayout.drawVerseItem): measured as it is, it takes only the
 * part of its height that its shown fraction (a state, 0 to 1) gives, so it folds away as it fades.
 */
public final class ScaleModifierFunction implements te2 {
    public final StateValue shown;
    public final byte kind;

    public ScaleModifierFunction(StateValue shown, byte kind) {
        this.shown = shown;
        this.kind = kind;
    }

    @Override
    public Object invoke(Object scope, Object measurable, Object constraints) {
        return VerseGapContent.foldedLayout((MeasureScope) scope, (Measurable) measurable, ((Long) constraints).longValue(),
                ((Number) shown.getValue()).floatValue());
    }
}

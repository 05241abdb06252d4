package app.core;

// Stand-in for Compose's text field state (LegacyTextFieldState) as the selection code reads it: the text laid out
// last (state, a TextAnnotation) and its layout (page, null before the first layout); and as its drawing reads it:
// the selection preview and deletion preview ranges (TextRangeValues, collapsed while none shows), the paint and
// colour the highlight is drawn with.
public final class SectionState {
    public MutableState state;
    public PageLayout page;
    public final MutableState startState = StateFactory.mutableStateOf(new TextRangeValue(TextRangeValue.ZERO));
    public final MutableState endState = StateFactory.mutableStateOf(new TextRangeValue(TextRangeValue.ZERO));
    public final android.graphics.Paint highlightPaint = new android.graphics.Paint();
    public long highlightColor = ColorValue.UNSPECIFIED;

    public PageLayout getPage() {
        return page;
    }
}

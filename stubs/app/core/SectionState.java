package app.core;

// Stand-in for Compose's text field state (LegacyTextFieldState) as the selection code reads it: the text laid out
// last (state, a TextAnnotation) and its layout (page, null before the first layout).
public final class SectionState {
    public MutableState state;
    public PageLayout page;

    public PageLayout getPage() {
        return page;
    }
}

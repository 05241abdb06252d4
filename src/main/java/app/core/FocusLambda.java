package app.core;

/**
 * Kind 11: whether a queue row is lifted (its drag offset is not 0), for the row's button role. Kind 6: a verse
 * text's onTextLayout (LyricsVerseLayout.drawVerse): keeps the text's layout in a state for the verse's drawing.
 */
public final class FocusLambda implements ClickAction, ComposeFunction {
    public final Callback dragOffset;
    public final SettableValue layoutState;
    public final byte kind;

    public FocusLambda(Callback dragOffset, byte kind) {
        this.dragOffset = dragOffset;
        this.layoutState = null;
        this.kind = kind;
    }

    public FocusLambda(SettableValue layoutState, byte kind) {
        this.dragOffset = null;
        this.layoutState = layoutState;
        this.kind = kind;
    }

    @Override
    public Object invoke() {
        return ((Number) dragOffset.invoke()).floatValue() != 0.0F;
    }

    @Override
    public Object invoke(Object layout) {
        layoutState.setValue(layout);
        return k87.a;
    }
}

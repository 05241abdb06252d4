package app.core;

/** Kind 11: whether a queue row is lifted (its drag offset is not 0), for the row's button role. */
public final class FocusLambda implements ClickAction {
    public final Callback dragOffset;
    public final byte kind;

    public FocusLambda(Callback dragOffset, byte kind) {
        this.dragOffset = dragOffset;
        this.kind = kind;
    }

    @Override
    public Object invoke() {
        return ((Number) dragOffset.invoke()).floatValue() != 0.0F;
    }
}

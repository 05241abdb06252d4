package app.core;

/** Kind 1 (PlaylistSectionLambda's back button): clears the state it holds (sets it to null). */
public final class ValueResetLambda implements ClickAction {
    public final SettableValue state;
    public final byte kind;

    public ValueResetLambda(SettableValue state, byte kind) {
        this.state = state;
        this.kind = kind;
    }

    @Override
    public Object invoke() {
        state.setValue(null);
        return UnitValue.INSTANCE;
    }
}

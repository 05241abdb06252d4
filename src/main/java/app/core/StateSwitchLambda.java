package app.core;

/**
 * Input guards (NavTreeKt.withOnClick) read from a state: kind 8 lets a stack take input while its anchor
 * rests (offset 0); kinds 9 and 10, the boxes over a covered item, while it is covered; kind 11, an
 * item's content, while it is not.
 */
public final class StateSwitchLambda implements ClickAction {
    public final ObservedState state;
    public final byte kind;

    public StateSwitchLambda(ObservedState state, byte kind) {
        this.state = state;
        this.kind = kind;
    }

    @Override
    public Object invoke() {
        Object value = this.state.getValue();
        switch (this.kind) {
            case 8:
                return ((Number) value).floatValue() == 0.0F;
            case 11:
                return !(Boolean) value;
            default:
                return (Boolean) value;
        }
    }
}

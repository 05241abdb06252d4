package app.core;

/**
 * The back button's visibility reads: kind 17 derives "shown" from the fade animation (any part
 * of it above 0), kind 18 hands that derived value to the click guard.
 */
public final class BackButtonLambda implements ClickAction {
    public final ObservedState state;
    public final byte kind;

    public BackButtonLambda(ObservedState state, byte kind) {
        this.state = state;
        this.kind = kind;
    }

    @Override
    public final Object invoke() {
        switch (this.kind) {
            case 17:
                return ((Number) this.state.getValue()).floatValue() > 0.0F;
            case 18:
                return (Boolean) this.state.getValue();
            default:
                throw new IllegalStateException("no back button read of kind " + this.kind);
        }
    }
}

package app.core;

/**
 * The header buttons' visibility reads. Odd kinds (1 library back, 3 profile bell, 5 listen
 * together, 7 settings) derive "shown" from the button's fade animation; even kinds (2, 4, 6, 0
 * in the same order) hand that derived value to the click guard.
 */
public final class TabVisibilityLambda implements ClickAction {
    public final PagerState pagerState;
    public final ObservedState state;
    public final byte kind;

    public TabVisibilityLambda(PagerState pagerState, ObservedState state, byte kind) {
        this.pagerState = pagerState;
        this.state = state;
        this.kind = kind;
    }

    @Override
    public final Object invoke() {
        switch (this.kind) {
            case 1:
            case 3:
            case 5:
            case 7:
                return ((Number) this.state.getValue()).floatValue() > 0.0F;
            case 0:
            case 2:
            case 4:
            case 6:
                return (Boolean) this.state.getValue();
            default:
                throw new IllegalStateException("no tab visibility read of kind " + this.kind);
        }
    }
}

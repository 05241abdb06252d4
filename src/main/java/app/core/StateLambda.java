package app.core;

/**
 * ReelCounterUi's readers of an animated value (arcItemCard): kind 6 answers whether the press flood shows (its
 * animation above 0), the derived state the card keys its flood layer on; kind 7 answers the arc's animated
 * progress, which the card's drawing reads.
 */
public final class StateLambda implements ClickAction {
    public final ObservedState state;
    public final byte kind;

    public StateLambda(ObservedState state, byte kind) {
        this.state = state;
        this.kind = kind;
    }

    @Override
    public Object invoke() {
        float value = ((Number) state.getValue()).floatValue();
        if (kind == 6) {
            return value > 0.0F;
        }
        return value;
    }
}

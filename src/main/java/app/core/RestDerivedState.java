package app.core;

/**
 * A calculation over a SwipeAnimationState; kind 0 is isAtRest's derivation: the panel rests
 * open, at its end anchor (its callers close it then, or hold the player's video while the queue covers it). Kind 15 is the track options panel's dismiss (SectionItems
 * kind 11): the swipe goes back to its start.
 */
public final class RestDerivedState implements ClickAction {
    public final SwipeAnimationState state;
    public final byte kind;

    public RestDerivedState(SwipeAnimationState state, byte kind) {
        this.state = state;
        this.kind = kind;
    }

    @Override
    public Object invoke() {
        if (kind == 15) {
            state.animateToStart();
            return kotlin.Unit.INSTANCE;
        }
        if (kind != 0) {
            throw new IllegalStateException("RestDerivedState kind " + kind + " has no body");
        }
        return state.getPosition() >= 1.0F;
    }
}

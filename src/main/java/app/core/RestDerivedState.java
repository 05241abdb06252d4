package app.core;

/**
 * A calculation over a SwipeAnimationState; kind 0 is isAtRest's derivation: the panel is out,
 * anywhere past its closed anchor (its callers close it then, hold the player's video while the queue covers it, and keep
 * the player's lyrics overlay, which is dragged and slides with the panel, while it shows). Kind 15 is the track options panel's dismiss (SectionItems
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
        return state.getPosition() > 0.0F;
    }
}

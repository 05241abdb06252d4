package app.core;

/** Reads a state (ComposeLambda kind 1: kind 3 hands the slot the box's measured size, read when it is wanted). */
public final class StateActionLambda implements ClickAction {
    public final MutableLiveData state;
    public final byte kind;

    public StateActionLambda(MutableLiveData state, byte kind) {
        this.state = state;
        this.kind = kind;
    }

    @Override
    public Object invoke() {
        return state.getValue();
    }
}

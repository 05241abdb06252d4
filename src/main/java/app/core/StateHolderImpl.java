package app.core;

/**
 * Exposes a StateFlowHolder built from the given factory as its state flow.
 */
public final class StateHolderImpl extends StateHolder2 {
    public final StateFlowHolder holder;

    public StateHolderImpl(StateFactory createValue) {
        super(new ValueSource((byte)6));
        holder = new StateFlowHolder(createValue);
    }

    @Override
    public final StateSource getStateFlow() {
        return holder;
    }
}

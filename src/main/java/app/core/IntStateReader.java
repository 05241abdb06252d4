package app.core;

/**
 * ReelCounterUi's reader of an int state (arcColumns, kind 1): the index of the card last pressed (-1 before any),
 * the derived state the grid's rotation effect follows.
 */
public final class IntStateReader implements Callback {
    public final MutableIntState state;
    public final byte kind;

    public IntStateReader(MutableIntState state, byte kind) {
        this.state = state;
        this.kind = kind;
    }

    @Override
    public Object invoke() {
        return state.getIntValue();
    }
}

package app.core;

// Stand-in for Compose's MutableIntState implementation under the name UiBlock reads it by: an observable int
// (IntStateHolder's snapshot state); current() reads it.
public final class CounterStateImpl implements CounterState {
    private final IntStateHolder state;

    public CounterStateImpl(int value) {
        this.state = new IntStateHolder(value);
    }

    public int current() {
        return state.getIntValue();
    }

    @Override
    public int getIntValue() {
        return state.getIntValue();
    }

    @Override
    public void setIntValue(int value) {
        state.setIntValue(value);
    }
}

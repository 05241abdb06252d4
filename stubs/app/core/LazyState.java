package app.core;

// Stand-in for androidx.compose.runtime's DerivedState (derivedStateOf): a value computed from other states.
// Each read runs the calculation, so its reads of those states subscribe whoever reads this one.
public class LazyState implements ObservableValue, DerivedValue {
    private final Callback calculation;

    public LazyState(Callback calculation) {
        this.calculation = calculation;
    }

    @Override
    public Object getValue() {
        StateFactory.recordRead(this);
        return calculation.invoke();
    }
}

package app.core;

// Stand-in for androidx.compose.runtime.MutableState (a State, so an ObservedState too): an observable value; reading it inside a composition
// subscribes that composition, writing it recomposes the compositions that read it.
@SuppressWarnings("rawtypes")
public interface MutableState extends androidx.compose.runtime.MutableState, ObservedState {
    @Override
    Object getValue();

    @Override
    void setValue(Object value);
}

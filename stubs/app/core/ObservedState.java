package app.core;

// Stand-in for androidx.compose.runtime.State<T> as the files name it (collectAsState, animate*AsState and
// derivedStateOf results): a value read through getValue(); reading it in a composition subscribes that composition.
@SuppressWarnings("rawtypes")
public interface ObservedState extends androidx.compose.runtime.State {
    @Override
    Object getValue();
}

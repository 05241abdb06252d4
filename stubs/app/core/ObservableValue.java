package app.core;

// Stand-in for Compose's State under the name HomeScreenKt reads its produced, animated and derived values by
// (ObservedState; every MutableValue is one).
public interface ObservableValue extends ObservedState {
}

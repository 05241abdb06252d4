package app.core;

// Stand-in for androidx.compose.runtime.MutableState under the name SearchScreenContent holds its states by (a
// ValueHolder, LazyListContent's name);
// MutableValue (the remembered ParcelableStates) is one.
public interface MutableValueState extends SettableValue, ValueHolder {
}

package app.core;

// Stand-in for androidx.compose.runtime.MutableState under the name SearchScreenContent holds its states by;
// MutableValue (the remembered ParcelableStates) is one.
public interface MutableValueState extends SettableValue {
}

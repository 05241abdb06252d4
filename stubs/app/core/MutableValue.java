package app.core;

// Stand-in for androidx.compose.runtime.MutableState under the name some files hold their remembered states by;
// the remembered states (ParcelableState) are ones.
public interface MutableValue extends MutableValueState, ObservableValue {
}

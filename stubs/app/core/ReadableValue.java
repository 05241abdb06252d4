package app.core;

// Stand-in for androidx.compose.runtime.State (a value read through getValue()) under the name SectionItems declares
// its states by; every FloatState (so every SettableValue) is one.
public interface ReadableValue extends MutableState {
}

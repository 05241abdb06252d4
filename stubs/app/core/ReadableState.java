package app.core;

// Stand-in for androidx.compose.runtime.State<T> under the name ReaderSection reads its states by (a value of T read
// through getValue()); every FloatState, so every SettableValue, is one.
public interface ReadableState<T> extends androidx.compose.runtime.State<T> {
}

package app.core;

// Stand-in for androidx.compose.runtime.State under the name some section lambdas hold collected flows by;
// BaseState.Collected is one.
public interface ObservableState extends SettableValue {
}

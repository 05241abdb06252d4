package app.core;

// Stand-in for androidx.compose.runtime.State under a name some files hold collected flows by;
// BaseState.Collected is one.
public interface StateValue {
    Object getValue();
}

package app.core;

// Stand-in for a MutableStateFlow under the name SwitchTask's kind 4 updates the Cast state by (MutableStateFlowImpl is one).
public interface StateStore {
    Object getValue();

    boolean updateState(Object expected, Object newValue);
}

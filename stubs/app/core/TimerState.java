package app.core;

// Stand-in for kotlinx's MutableStateFlow under the name UiBlock reads the sleep timer's end time by (MutableStateFlowImpl is one).
public interface TimerState {
}

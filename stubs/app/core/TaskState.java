package app.core;

// Stand-in for the state DeferredTask's kind 4 constructor takes (it is not stored).
public interface TaskState {
}

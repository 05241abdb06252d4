package app.core;

// Stand-in for an observer an ObserverHost keeps while it is registered (DispatchLambda kind 25).
public interface ChangeObserver {
}

package app.core;

// Stand-in for the measurement SDK's timed action: what a DelayedTask of kind 0 fires when its time comes.
public interface TimedAction {
    void fire();
}

package app.core;

// Stand-in for the action DeferredTask kind 3 performs when the task runs.
public interface Performable {
    void perform();
}

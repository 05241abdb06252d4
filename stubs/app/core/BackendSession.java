package app.core;

// Stand-in for a library's backend connection as DeferredTask kind 7 (its 10-second response timeout) uses it.
public abstract class BackendSession {
    public Object timeoutTimer;
    public int state;

    public abstract void log(String message);

    public abstract void transitionTo(int state);
}

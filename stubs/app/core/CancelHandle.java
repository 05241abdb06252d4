package app.core;

// Stand-in for a running job as DispatchLambda kind 5 stops it: cancel() ends it.
public interface CancelHandle {
    void cancel();
}

package app.core;

// Stand-in for a Play services client connection as the status path sees it: on success its current state is dispatched, on failure the listener is told.
public abstract class ConnectionController {
    public ResultListener listener;

    public abstract Object getState();

    public abstract void dispatch(Object error, Object state);
}

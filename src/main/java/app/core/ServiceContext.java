package app.core;

/**
 * A service's context: the session state that ElapsedMarker checks is there when it marks a time.
 */
public abstract class ServiceContext {
    public ServiceContext(int flags) {
    }

    public abstract Object getSessionState();
}

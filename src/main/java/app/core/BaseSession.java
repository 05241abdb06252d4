package app.core;

/** Base of a holder bound to a service host. */
public abstract class BaseSession {
    public final ServiceHost serviceHost;

    public BaseSession(ServiceHost serviceHost) {
        this.serviceHost = serviceHost;
    }
}

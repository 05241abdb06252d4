package app.core;

// Stand-in for the measurement service connection that an upload-batches callback answers to: the runtime that
// hosts it.
public final class ServiceConnectionHolder {
    public final Object host;

    public ServiceConnectionHolder(Object host) {
        this.host = host;
    }
}

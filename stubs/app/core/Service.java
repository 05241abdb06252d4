package app.core;

// Stand-in for a connected media browser service as its controller sees it: the binder, which tells the service's interface version.
public final class Service {
    public final Binder binder;

    public Service(Binder binder) {
        this.binder = binder;
    }

    public interface Binder {
        int getInterfaceVersion();
    }
}

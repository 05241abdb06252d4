package app.core;

/** Disposers of a ListenerHost, by kind. 10: DispatchLambda2 kind 8's effect ends, so the host's binding goes. */
public final class HostDisposer implements Effects.Disposer {
    public final ListenerHost host;
    public final byte kind;

    public HostDisposer(ListenerHost host, byte kind) {
        this.host = host;
        this.kind = kind;
    }

    @Override
    public void dispose() {
        host.binding = null;
    }
}

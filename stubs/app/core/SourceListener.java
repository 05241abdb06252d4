package app.core;

// Stand-in for media3's composite-source forwarding listener: the events of one child source, by its id in the registry (SourceRegistry.addSource).
public final class SourceListener implements DispatchTarget {
    public final SourceRegistry registry;
    public final Object id;

    public SourceListener(SourceRegistry registry, Object id) {
        this.registry = registry;
        this.id = id;
    }
}

package app.core;

/** An item an ItemFactory made: its spec's id, its context, and the factory's limit and dispatcher it shares. */
public final class ItemImpl {
    public final Object id;
    public final ItemContext context;
    public final SessionOwner repository;
    public final Dispatcher dispatcher;

    public ItemImpl(Object id, ItemContext context, SessionOwner repository, Dispatcher dispatcher) {
        this.id = id;
        this.context = context;
        this.repository = repository;
        this.dispatcher = dispatcher;
    }
}

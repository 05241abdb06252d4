/*
 * Creates an ItemImpl from a spec's id and the given context. Every item receives the repository
 * and dispatcher fixed at construction, so all items share them.
 */
package app.core;

public final class ItemFactory implements ItemFactoryContract, ItemCreator {
    public final SessionOwner repository;
    public final Dispatcher dispatcher;

    public ItemFactory(SessionOwner repository, Dispatcher dispatcher) {
        this.repository = repository;
        this.dispatcher = dispatcher;
    }

    @Override
    public final ItemImpl create(ItemSpec spec, ItemContext context) {
        return new ItemImpl(spec.id, context, this.repository, this.dispatcher);
    }
}

package app.core;

/** What an item is made from; an ItemFactory passes on only its id. */
public final class ItemSpec {
    public final Object id;

    public ItemSpec(Object id) {
        this.id = id;
    }
}

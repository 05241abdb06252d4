package app.core;

/** Makes an item from its spec in a context (ItemFactory). */
public interface ItemCreator {
    ItemImpl create(ItemSpec spec, ItemContext context);
}

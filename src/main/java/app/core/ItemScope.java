package app.core;

/** The scope a lazy list hands each item's content (Compose's LazyItemScope); the item bodies only check it. */
public interface ItemScope {
}

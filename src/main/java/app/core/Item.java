package app.core;

/** The scope an effect of TextureViewSurfaceFunction runs in (the disposable effect's scope). */
public interface Item {
    /** As a placeable of a lazy list's item (SlotManager): its parent data, a SlotConfig when the item animates; an effect's scope has none. */
    default Object getValue() {
        return null;
    }
}

package app.core;

import kotlin.jvm.functions.Function1;

// Stand-in for Compose's LazyListInterval: one interval of a lazy list, with the function giving each
// item's key (null: keyed by position), the one giving its content type, and the item content
// (called with the item scope, the index in the interval, the composer and the changed mask).
public final class ItemBuilder {
    public final Object key;
    public final Object type;
    public final Object item;

    /** kind is the case number the callers' decompiled class name carries (9 for an interval); it changes nothing. */
    public ItemBuilder(Object key, Object type, Object item, byte kind) {
        this.key = key;
        this.type = type;
        this.item = item;
    }

    /** The key of the item at index in this interval, or null when the interval has no key function. */
    public Object keyAt(int index) {
        return key == null ? null : ((Function1) key).invoke(index);
    }
}

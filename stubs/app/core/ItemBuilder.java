package app.core;

import java.util.List;

import kotlin.jvm.functions.Function1;

// Stand-in for Compose's LazyListInterval: one interval of a lazy list, with the function giving each
// item's key (null: keyed by position), the one giving its content type, and the item content
// (called with the item scope, the index in the interval, the composer and the changed mask).
// Made with a function and a list instead (items(list, key = ...)), it is the per-index function Compose builds
// from them: index -> function(list[index]).
public final class ItemBuilder implements Function1 {
    public final Object key;
    public final Object type;
    public final Object item;
    /** How many of the interval's items are composing (DispatchThunk kind 3 acts once none is); nothing counts here. */
    public final AtomicCounter counter = new AtomicCounter();

    /** kind is the case number the callers' decompiled class name carries (9 for an interval); it changes nothing. */
    public ItemBuilder(Object key, Object type, Object item, byte kind) {
        this.key = key;
        this.type = type;
        this.item = item;
    }

    /** items(list, key = function): the interval's key (or content type) function over the list's items. */
    public ItemBuilder(Object function, List list, byte kind) {
        this(function, list, null, kind);
    }

    /** The key of the item at index in this interval, or null when the interval has no key function. */
    public Object keyAt(int index) {
        return key == null ? null : ((Function1) key).invoke(index);
    }

    /** For the function-over-list form: the function applied to the list's item at index. */
    @Override
    public Object invoke(Object index) {
        return ((Function1) key).invoke(((List) type).get(((Number) index).intValue()));
    }
}

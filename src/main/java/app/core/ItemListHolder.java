package app.core;

import java.util.List;

import kotlin.jvm.functions.Function1;

/** A lazy list's content type for items(list) (the equaliser's saved presets, kind 2): one type, null, for all. */
public class ItemListHolder implements Function1 {
    public final List items;
    public final byte kind;

    public ItemListHolder(List items, byte kind) {
        this.items = items;
        this.kind = kind;
    }

    @Override
    public Object invoke(Object index) {
        items.get((Integer) index);
        return null;
    }
}

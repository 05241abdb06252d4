package app.core;

import java.util.List;

import kotlin.jvm.functions.Function1;

/**
 * A lazy list's content type for items(list) when the caller gives none: it reads the item at the index and
 * answers null (one content type for all). kind is the case number the callers' class name carries; the flag
 * is kept as they hand it.
 */
public class ItemState implements Function1 {
    public final byte kind;
    public final List items;
    public final boolean flag;

    public ItemState(byte kind, List items, boolean flag) {
        this.kind = kind;
        this.items = items;
        this.flag = flag;
    }

    @Override
    public Object invoke(Object index) {
        items.get((Integer) index);
        return null;
    }
}

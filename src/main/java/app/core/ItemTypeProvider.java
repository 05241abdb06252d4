package app.core;

import java.util.List;

import kotlin.jvm.functions.Function1;

/** The content type of FeedRenderLambda's rows (kind 15): one type for all, as ItemState gives it. */
public final class ItemTypeProvider implements Function1 {
    public final byte kind;
    public final List items;
    public final boolean flag;

    public ItemTypeProvider(byte kind, List items, boolean flag) {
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

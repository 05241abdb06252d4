package app.core;

import java.util.List;

import kotlin.jvm.functions.Function1;

/** The content type of FeedRenderLambda's rows (kind 15): ItemState's, one type for all. */
public final class ItemTypeProvider implements Function1 {
    public final ItemState types;

    public ItemTypeProvider(byte kind, List items, boolean flag) {
        this.types = new ItemState(kind, items, flag);
    }

    @Override
    public Object invoke(Object index) {
        return types.invoke(index);
    }
}

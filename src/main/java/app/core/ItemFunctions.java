package app.core;

import kotlin.jvm.functions.Function1;

/**
 * A result list's per-item functions (SelectionHandleAction kind 1): kind 7 the item's key (g13.p0, the key the
 * list is made distinct by), kind 8 its content type (the item's class: rows of one kind share a layout).
 */
public final class ItemFunctions implements Function1 {
    public final byte kind;

    public ItemFunctions(byte kind) {
        this.kind = kind;
    }

    @Override
    public Object invoke(Object item) {
        if (kind == 7) {
            return g13.p0((TitledItem) item);
        }
        return item.getClass();
    }
}

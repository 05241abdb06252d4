package app.core;

import java.util.List;

/** A lazy list's key for an index (kind 12): the selector's key of the item at that index. */
public final class KeyLambda implements kotlin.jvm.functions.Function1<Object, Object> {
    public final kotlin.jvm.functions.Function1 selector;
    public final List items;
    public final byte kind;

    public KeyLambda(kotlin.jvm.functions.Function1 selector, List items, byte kind) {
        this.selector = selector;
        this.items = items;
        this.kind = kind;
    }

    @Override
    public Object invoke(Object index) {
        return selector.invoke(items.get((Integer) index));
    }
}

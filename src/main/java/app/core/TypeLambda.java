package app.core;

import java.util.List;

/** A lazy list's content type for an index (kind 9): none, every item is laid out alike. */
public final class TypeLambda implements kotlin.jvm.functions.Function1<Object, Object> {
    public final byte kind;
    public final List items;
    public final boolean flag;

    public TypeLambda(byte kind, List items, boolean flag) {
        this.kind = kind;
        this.items = items;
        this.flag = flag;
    }

    @Override
    public Object invoke(Object index) {
        return null;
    }
}

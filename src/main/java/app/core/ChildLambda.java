package app.core;

import kotlin.jvm.functions.Function1;

/**
 * The item key of MultiActionLambda kind 1's long repeating list (kind 4). Its body is in no file: the item's index
 * is its key, which keeps every item's key apart.
 */
public final class ChildLambda implements Function1<Object, Object> {
    public final byte kind;

    public ChildLambda(byte kind) {
        this.kind = kind;
    }

    @Override
    public Object invoke(Object index) {
        return index;
    }
}

package app.core;

import java.util.List;

import kotlin.jvm.functions.Function1;

/** The key of FeedRenderLambda's rows (kind 16): the function applied to the list's item at the index, as ListItemFunction keys a list. */
public final class BatchViewModel2 implements Function1 {
    public final Function1 function;
    public final List items;
    public final byte kind;

    public BatchViewModel2(Function1 function, List items, byte kind) {
        this.function = function;
        this.items = items;
        this.kind = kind;
    }

    @Override
    public Object invoke(Object index) {
        return function.invoke(items.get((Integer) index));
    }
}

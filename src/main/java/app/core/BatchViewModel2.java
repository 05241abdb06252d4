package app.core;

import java.util.List;

import kotlin.jvm.functions.Function1;

/** The key of FeedRenderLambda's rows (kind 16): ListItemFunction's, the function applied to the list's item at the index. */
public final class BatchViewModel2 implements Function1 {
    public final ListItemFunction keys;

    public BatchViewModel2(Function1 function, List items, byte kind) {
        this.keys = new ListItemFunction(function, items, kind);
    }

    @Override
    public Object invoke(Object index) {
        return keys.invoke(index);
    }
}

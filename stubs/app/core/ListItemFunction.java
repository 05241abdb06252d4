package app.core;

import java.util.List;

import kotlin.jvm.functions.Function1;

// Stand-in for the lambda Compose's items(list, key) hands the lazy list as its key (or content type) function:
// the function applied to the list's item at the index. kind is the case number the callers' class name carries.
public class ListItemFunction implements Function1 {
    public final Function1 function;
    public final List items;
    public final byte kind;

    public ListItemFunction(Function1 function, List items, byte kind) {
        this.function = function;
        this.items = items;
        this.kind = kind;
    }

    @Override
    public Object invoke(Object index) {
        return function.invoke(items.get((Integer) index));
    }
}

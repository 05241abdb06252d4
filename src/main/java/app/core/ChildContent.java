package app.core;

import java.util.List;

import kotlin.jvm.functions.Function1;

/**
 * The item content of MultiActionLambda kind 1's long repeating list: its count, a callback, a label and the list it
 * repeats. What an item shows is in no file, so it shows nothing.
 */
public final class ChildContent implements ComposeFunction {
    public final int count;
    public final Function1 callback;
    public final String label;
    public final List items;

    public ChildContent(int count, Function1 callback, String label, List items) {
        this.count = count;
        this.callback = callback;
        this.label = label;
        this.items = items;
    }

    @Override
    public Object invoke(Object itemScope, Object index, Object composer, Object changed) {
        return kotlin.Unit.INSTANCE;
    }
}

package app.core;

import kotlin.jvm.functions.Function1;

/** A row's press that hands the row's value to its callback: a folder's path (kind 0), a label (kind 1). */
public final class FolderLambda implements ClickAction {
    public final Function1 callback;
    public final String value;
    public final byte kind;

    public FolderLambda(Function1 callback, String value, byte kind) {
        this.callback = callback;
        this.value = value;
        this.kind = kind;
    }

    @Override
    public Object invoke() {
        return callback.invoke(value);
    }
}

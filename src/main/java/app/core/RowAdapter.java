package app.core;

import java.util.List;

import kotlin.jvm.functions.Function1;

/** ListItemFunction (a lazy list's key for the item at an index) under the name ReportPage's expanded rows take it by. */
public final class RowAdapter extends ListItemFunction {
    public RowAdapter(Function1 function, List items, byte kind) {
        super(function, items, kind);
    }
}

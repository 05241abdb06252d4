package app.core;

import java.util.List;

/** ItemState (a lazy list's content type, one for all items) under the name ReportPage's expanded rows take it by. */
public final class Divider extends ItemState {
    public Divider(byte kind, List items, boolean flag) {
        super(kind, items, flag);
    }
}

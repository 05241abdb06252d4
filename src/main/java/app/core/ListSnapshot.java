package app.core;

import java.util.List;

/**
 * A list of items as shown at one moment, with its flag.
 */
public final class ListSnapshot implements ScreenModel {
    public final List items;
    public final boolean flag;

    public ListSnapshot(List items, boolean flag) {
        this.items = items;
        this.flag = flag;
    }
}

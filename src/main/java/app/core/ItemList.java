package app.core;

import java.util.ArrayList;
import java.util.List;

/**
 * A list of a media item's attachments, which MediaItemData copies item by item.
 */
public final class ItemList {
    public final List items = new ArrayList();

    public void add(Object item) {
        items.add(item);
    }
}

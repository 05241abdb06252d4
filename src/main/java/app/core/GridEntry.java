package app.core;

import java.util.List;

/** A shelf (MediaItem) under the name DispatchLambda's kind 15 makes its browse page's shelves by. */
public final class GridEntry extends MediaItem {
    public GridEntry(String title, List items, String strapline, ShelfStyle style, boolean wide, int defaults) {
        super(title, items, strapline, style, wide, defaults);
    }
}

package app.core;

import java.util.List;

/** A shelf (MediaItem) under the name SearchScreenContent makes its "Ways In" shelf by. */
public final class ShelfSection extends MediaItem {
    public ShelfSection(String title, List items, String strapline, ShelfStyle style, boolean wide, int defaults) {
        super(title, items, strapline, style, wide, defaults);
    }
}

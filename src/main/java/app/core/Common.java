package app.core;

import java.util.List;

/** A browse page's shelves added to its lazy list. */
public final class Common {
    private Common() {
    }

    /**
     * One list item a shelf (MediaItem), drawn as the home lists draw theirs (LayoutHelper.renderSectionHeader)
     * with its "more" target and top padding; the flag and the defaults mask change nothing here.
     */
    public static void addGrid(ComponentScope scope, List sections, float topPadding, Object more, boolean wide, int defaults) {
        for (Object section : sections) {
            MediaItem shelf = (MediaItem) section;
            ComponentScope.addChild(scope, null, (itemScope, composer, changed) -> {
                LayoutHelper.renderSectionHeader(shelf, more, topPadding, composer, 0, 6);
                return kotlin.Unit.INSTANCE;
            }, 1);
        }
    }
}

package app.core;

/**
 * A result's row under the name SectionItems calls, written while HomeScreenKt (whose SearchResultItem draws it with
 * its artwork and kind) is left out: the item's title, then its subtitle; a press runs the click. Gives way to
 * HomeScreenKt.SearchResultItem once that file compiles.
 */
public final class SearchResultItem {
    private SearchResultItem() {
    }

    public static void itemRow(TitledItem item, ClickAction click, Composer composer, int changed) {
        PageParts.row((ComposerImpl) composer, item, item.getTitle(), item.getSubtitle(), click::invoke);
    }
}

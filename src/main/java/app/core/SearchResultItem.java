package app.core;

/** A result's row under the name SectionItems calls: HomeScreenKt.SearchResultItem (its artwork, title and kind). */
public final class SearchResultItem {
    private SearchResultItem() {
    }

    public static void itemRow(TitledItem item, ClickAction click, Composer composer, int changed) {
        HomeScreenKt.SearchResultItem(item, click, (ComposeContext) composer, changed);
    }
}

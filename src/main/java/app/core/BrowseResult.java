package app.core;

import java.util.List;

/**
 * A loaded explore page as the search page shows it (a LoadedState's value): the "Ways In" shelf's entries and the
 * page's sections (MediaItem shelves).
 */
public class BrowseResult {
    public final List waysIn;
    public final List mainItems;

    public BrowseResult(List waysIn, List mainItems) {
        this.waysIn = waysIn;
        this.mainItems = mainItems;
    }
}

package app.core;

import java.util.ArrayList;
import java.util.List;

/**
 * The explore page as HomeScreenKt reads it (ExploreLoadTask loads it): its shelves as ExploreSections; as the
 * search page reads it (a BrowseResult), the "Ways In" entries and the same shelves.
 */
public final class ExplorePage extends BrowseResult {
    public final ArrayList sections;

    public ExplorePage(List waysIn, ArrayList sections) {
        super(waysIn, sections);
        this.sections = sections;
    }
}

package app.core;

/** NavTreeKt.DrawIcon's CategoryDestination: a browse page of the source. */
public final class CategoryScreens {
    private CategoryScreens() {
    }

    public static final void Category(int changed, Composer composer, Destination2 link) {
        BrowsePages.Browse(link, composer, 0);
    }
}

package app.core;

/**
 * The Discover tab's search page under the name NavTreeKt's SearchDestination composes it by (what MainScreen opens for a
 * launch's aether.search_query): HomeScreenKt.HomeScreen.
 */
public final class SearchScreens {
    private SearchScreens() {
    }

    public static final void Search(int changed, Composer composer) {
        HomeScreenKt.HomeScreen(changed, (ComposeContext) composer);
    }
}

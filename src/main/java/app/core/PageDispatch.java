package app.core;

/**
 * The page for a route on the main screen, dispatched as NavTreeKt.DrawIcon dispatches its
 * destinations (whose classes are missing), for the pages in the build (NavTreeKt stays left out). The Listen tab's root route is the home
 * destination, the Discover tab's the search destination, and
 * the route keyed "Settings" (the header's Settings button) the settings destination. A route whose page is not in the build composes an empty group in place of
 * DrawIcon's Failures.noBranch().
 */
public final class PageDispatch {
    private PageDispatch() {
    }

    /**
     * Each destination renders inside its own replace group with a distinct key, so switching
     * destination discards the previous screen's remembered slots.
     */
    public static final void DrawIcon(Route destination, Composer composer, int flags) {
        ComposerImpl impl = (ComposerImpl) composer;
        impl.startRestartGroup(-310991321);
        int dirty = (impl.changed(destination) ? 4 : 2) | flags;
        if (impl.shouldExecute(dirty & 1, (dirty & 3) != 2)) {
            if (LayoutHelper.equalsNullSafe(destination, AnchorEnum.Listen.route)) {
                impl.startReplaceGroup(1785053427);
                HomeFeedPage.HomeContent(0, (UiComposer) impl);
                impl.end(false);
            } else if (LayoutHelper.equalsNullSafe(destination, AnchorEnum.Discover.route)) {
                impl.startReplaceGroup(1785054613);
                SearchScreens.Search(0, impl);
                impl.end(false);
            } else if (destination != null && "Settings".equals(destination.getKey())) {
                impl.startReplaceGroup(1785073399);
                SettingsScreens.Settings(0, impl);
                impl.end(false);
            } else if (destination != null && destination.getKey().startsWith("album:")) {
                impl.startReplaceGroup(1785059260);
                LibraryScreens.Album(0, impl, destination.getKey().substring("album:".length()));
                impl.end(false);
            } else if (destination != null && destination.getKey().startsWith("artist:")) {
                impl.startReplaceGroup(1785060829);
                LibraryScreens.Artist(0, impl, destination.getKey().substring("artist:".length()));
                impl.end(false);
            } else if (LayoutHelper.equalsNullSafe(destination, AnchorEnum.Library.route)) {
                impl.startReplaceGroup(1785070901);
                LibraryScreens.Library(0, impl);
                impl.end(false);
            } else if (LayoutHelper.equalsNullSafe(destination, AnchorEnum.Profile.route)) {
                impl.startReplaceGroup(1785080244);
                ProfilePage.showNameSection(0, impl);
                impl.end(false);
            } else {
                impl.startReplaceGroup(1785053557);
                impl.end(false);
            }
        } else {
            impl.skipToGroupEnd();
        }
        ScopeHolder restartScope = impl.endRestartGroup();
        if (restartScope != null) {
            restartScope.block = (EffectFunction) (c, f) -> {
                DrawIcon(destination, (Composer) c, flags | 1);
                return kotlin.Unit.INSTANCE;
            };
        }
    }
}

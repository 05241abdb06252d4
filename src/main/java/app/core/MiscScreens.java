package app.core;

/**
 * NavTreeKt.DrawIcon's destinations that open one page each: history, genre, downloads and favourites (the library's
 * Kept and Liked lists, LibraryScreens), stats, equaliser (EqualizerKt's panel), theme, storage.
 */
public final class MiscScreens {
    private MiscScreens() {
    }

    private static void none(Composer composer, int key) {
        ComposerImpl impl = (ComposerImpl) composer;
        impl.startReplaceGroup(key);
        impl.end(false);
    }

    public static final void History(int changed, Composer composer) {
        none(composer, 1);
    }

    public static final void Genre(Destination2 link, Composer composer, int changed) {
        BrowsePages.Moods(link, composer, 0);
    }

    /** The kept songs (the library's "Kept" header and Downloaded tile open it): as the library's Kept mode lists them. */
    public static final void Downloads(int changed, Composer composer) {
        ComposerImpl impl = (ComposerImpl) composer;
        impl.startReplaceGroup(2);
        ChartController chart = (ChartController) impl.consume(MainScreenKt.defaultShape);
        java.util.Map downloads = (java.util.Map) BaseState.collectAsState(chart.getContext().downloadManager.downloadState, impl).getValue();
        impl.startLayoutNode(Padding.FILL_MAX_SIZE);
        Text.text("Kept", TextStyles.TITLE_MEDIUM, null, 0L, null, 0, impl, 0, 0);
        LibraryScreens.keptSongs(impl, chart, downloads);
        impl.end(true);
        impl.end(false);
    }

    /** The liked songs (the library's Liked tile opens it): as the library's Liked mode lists them. */
    public static final void Favorites(int changed, Composer composer) {
        ComposerImpl impl = (ComposerImpl) composer;
        impl.startReplaceGroup(3);
        ChartController chart = (ChartController) impl.consume(MainScreenKt.defaultShape);
        java.util.List liked = (java.util.List) BaseState.collectAsState(chart.getContext().trackDao.getLikedTracks(),
                java.util.Collections.emptyList(), impl, 48).getValue();
        impl.startLayoutNode(Padding.FILL_MAX_SIZE);
        Text.text("Liked", TextStyles.TITLE_MEDIUM, null, 0L, null, 0, impl, 0, 0);
        LibraryScreens.likedSongs(impl, chart, liked);
        impl.end(true);
        impl.end(false);
    }

    public static final void Stats(int changed, Composer composer) {
        WrappedCards.showNameSection(changed, composer);
    }

    public static final void Equalizer(int changed, Composer composer) {
        EqualizerKt.EqualizerPanel(changed, composer);
    }

    public static final void Theme(int changed, Composer composer) {
        none(composer, 5);
    }

    public static final void Storage(int changed, Composer composer) {
        none(composer, 6);
    }
}

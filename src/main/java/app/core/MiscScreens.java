package app.core;

/** NavTreeKt.DrawIcon's destinations that open one page each: history, genre, downloads, favourites, stats, equaliser (EqualizerKt's panel), theme, storage. */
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

    public static final void Downloads(int changed, Composer composer) {
        none(composer, 2);
    }

    public static final void Favorites(int changed, Composer composer) {
        none(composer, 3);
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

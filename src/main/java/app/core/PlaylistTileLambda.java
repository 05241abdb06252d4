package app.core;

/**
 * A tile of the library's playlists slider (PlaylistsScreen): kind 14 is one of the listener's own playlists, its
 * title and song count, opening its page ("local:" and its id). tile draws any of the slider's tiles.
 */
public final class PlaylistTileLambda implements re2 {
    public final LocalPlaylist playlist;
    public final byte kind;

    public PlaylistTileLambda(LocalPlaylist playlist, byte kind) {
        this.playlist = playlist;
        this.kind = kind;
    }

    @Override
    public Object invoke(Object composer, Object changed) {
        ComposerImpl impl = (ComposerImpl) composer;
        int flags = (Integer) changed;
        if (impl.shouldExecute(flags & 1, (flags & 17) != 16)) {
            String route = MessageFormat2.withPrefix(playlist.playlistId, "local:");
            tile(impl, playlist.title, playlist.count, new PlaylistDestination(route));
        } else {
            impl.skipToGroupEnd();
        }
        return UnitValue.INSTANCE;
    }

    /** A slider tile: its title, its song count, and the page it opens when pressed (none: it opens nothing). */
    static void tile(ComposerImpl impl, String title, int count, KeyedEntity page) {
        Modifier2 press = null;
        if (page != null) {
            ChartController chart = (ChartController) impl.consume(MainScreenKt.defaultShape);
            press = Modifier2.clickable(ModifierCompanion.INSTANCE, true, null, () -> {
                chart.dispatchAndReset(page);
                return UnitValue.INSTANCE;
            });
        }
        Text.text(title, TextStyles.TITLE_SMALL, press, 0L, null, 0, impl, 0, 0);
        Text.text(count == 1 ? "1 song" : count + " songs", TextStyles.caption, null, 0L, null, 0, impl, 0, 0);
    }
}

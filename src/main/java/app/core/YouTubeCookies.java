package app.core;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

/**
 * The container's deferred values, by kind: 1 the cookies the music API sends (the signed-in
 * session, null when signed out); 2 builds the account playlists (the container's recents); 3 builds the
 * playlist importer (getArtistArt). Kind 4 (updates) has no
 * reader that shows what it gives, so it gives nothing (Unit); 5 is the lyrics fetcher's source (the
 * lyric providers, asked in order) and 6 the lyrics settings source (whether timed lyrics are on).
 */
public final class YouTubeCookies implements Callback, Function0 {
    public final AppContainer container;
    public final int kind;

    public YouTubeCookies(AppContainer container, byte kind) {
        this.container = container;
        this.kind = kind;
    }

    @Override
    public Object invoke() {
        AppContainer c = this.container;
        switch (this.kind) {
            case 1:
                return c.prefs.session.getValue();
            case 2:
                return new AccountPlaylistRepository(c.app, c.appScope, c.prefs, c.dataSources, c.trackDao, c.fileStore,
                        c.clock, c.playlistSnapshots);
            case 3:
                return new PlaylistImporter(c.app, c.appScope, c.trackDao, c.dataSources, c.network, c.httpClient,
                        c.fileStore, new MetadataCache());
            case 4:
                return Unit.INSTANCE;
            case 5:
                return c.lyricSources;
            case 6:
                return c.mediaStore.timedLyrics.getValue();
            default:
                throw new IllegalStateException("kind " + this.kind + " not written yet");
        }
    }
}

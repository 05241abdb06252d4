package app.core;

import app.aether.core.data.db.AetherDatabase;

/** The saved playlists in the app's database (AppContainer.playlistDao). */
public final class PlaylistRepository {
    public final PlaylistDao dao;

    public PlaylistRepository(AetherDatabase database) {
        this.dao = database.playlists();
    }
}

/*
 * Draws the playlist rows of the options sheet, one row per playlist, with a plus icon and the
 * playlist's title. Pressing a row launches a task in scope that adds this track to that playlist
 * through the app's recents, then returns what actions gives. Each row is composed inside its own
 * movable group, which is opened and closed within the same loop pass.
 */
package app.core;

import android.content.Context;

import java.util.Collections;
import java.util.List;

import kotlin.coroutines.Continuation;
import kotlin.jvm.functions.Function2;

/**
 * The options sheet's "YouTube Music" card on its Add To Playlist page (TrackOptionsSheet's tab 1): a row for each of
 * the account's playlists; a press adds the song to it (AccountPlaylistRepository.addTracksToPlaylist) and closes the
 * sheet.
 */
public final class TrackOptionsMenu implements Function3 {
    public final boolean isLocal;
    public final Context context;
    public final NoArgFunction actions;
    public final Track track;
    public final LayoutProvider scope;
    public final AppContainer app;
    public final ChartController navigator;
    public final List playlists;
    public final SettableValue onAddPlaylist;
    public final SettableValue onRemove;

    public TrackOptionsMenu(boolean isLocal, Context context, NoArgFunction actions, Track track, LayoutProvider scope, AppContainer app,
            ChartController navigator, List playlists, SettableValue onAddPlaylist, SettableValue onRemove) {
        this.isLocal = isLocal;
        this.context = context;
        this.actions = actions;
        this.track = track;
        this.scope = scope;
        this.app = app;
        this.navigator = navigator;
        this.playlists = playlists;
        this.onAddPlaylist = onAddPlaylist;
        this.onRemove = onRemove;
    }

    @Override
    public Object invoke(Object scope, Object composer, Object changed) {
        ComposerImpl c = (ComposerImpl) composer;
        // A null playlist list counts as empty, so no rows are drawn rather than the loop failing.
        List items = this.playlists != null ? this.playlists : Collections.emptyList();
        for (Object item : items) {
            ResourceRef playlist = (ResourceRef) item;
            // The group key is the same for every row, and the playlist id tells the rows apart.
            // This lets a row keep its identity when the list is reordered.
            c.startMovableGroup(1480517326, playlist.id);
            ComposeUtils.menuRow(IconType.Plus, playlist.title, null, false, () -> {
                // A one-element list holding this track is built at press time, because
                // addTracksToPlaylist takes a list.
                List songs = Collections.singletonList(this.track);
                // The add is only launched here. The press lambda goes straight on to
                // actions.invoke, so the sheet's actions run without waiting for the add to
                // finish.
                CollectionUtils.launch(this.scope, null, (Function2) (launched, continuation) ->
                        this.app.getRecents().addTracksToPlaylist(playlist, songs, (Continuation) continuation), 3);
                return this.actions.invoke();
            }, c, 0, 0);
            // Closes the group opened for this row, keeping every start matched by an end inside
            // the loop.
            c.endGroup(false);
        }
        return UnitValue.INSTANCE;
    }
}

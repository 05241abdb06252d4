/*
 * Composes one menu row per playlist in the library's playlist flow. A press on a row starts
 * adding this sheet's track to that playlist in the given scope and then calls actions.
 */
package app.core;

import java.util.Collections;
import java.util.List;

import kotlin.coroutines.Continuation;
import kotlin.jvm.functions.Function2;

/**
 * The options sheet's "On This Phone" card on its Add To Playlist page (TrackOptionsSheet's tab 1): a row for each
 * playlist of the library; a press adds the song to that playlist (LibraryRepository.addTracksToPlaylist) and closes
 * the sheet (actions).
 */
public final class PhoneSectionContent implements te2 {
    public final Track track;
    public final LayoutProvider scope;
    public final AppContainer app;
    public final ChartController controller;
    public final Callback actions;
    public final SettableValue onRemove;
    public final SettableValue onAddPlaylist;
    public final SettableValue state;

    public PhoneSectionContent(Track track, LayoutProvider scope, AppContainer app, ChartController controller, Callback actions,
            SettableValue onRemove, SettableValue onAddPlaylist, SettableValue state) {
        this.track = track;
        this.scope = scope;
        this.app = app;
        this.controller = controller;
        this.actions = actions;
        this.onRemove = onRemove;
        this.onAddPlaylist = onAddPlaylist;
        this.state = state;
    }

    @Override
    public Object invoke(Object columnScope, Object composer, Object changed) {
        ComposerImpl c = (ComposerImpl) composer;
        LibraryRepository library = this.app.trackDao;
        // The empty list is the value until the flow first emits, so no rows appear before then.
        List playlists = (List) BaseState.collectAsState(library.getPlaylists(), Collections.emptyList(), c, 48).getValue();
        boolean first = true;
        for (Object item : playlists) {
            LocalPlaylist playlist = (LocalPlaylist) item;
            // Each row sits in a movable group keyed by its playlistId. A row keeps its own
            // composition state when playlists are reordered, added or removed.
            c.startMovableGroup(1480517325, playlist.playlistId);
            // Dividers go only between rows, never above the first one.
            if (!first) {
                ComposeUtils.divider(0, c);
            }
            first = false;
            // The subtitle is the playlist's count followed by "songs", for example 12 gives "12
            // songs".
            ComposeUtils.menuItem(IconType.Plus, playlist.title, playlist.count + " songs", false, () -> {
                List songs = Collections.singletonList(this.track);
                // The add runs in a coroutine launched in scope and is not awaited. actions runs
                // right after the launch, before the track is stored.
                CollectionUtils.launch(this.scope, null,
                        (Function2) (launched, continuation) -> library.addTracksToPlaylist(playlist.playlistId, songs, (Continuation) continuation), 3);
                return this.actions.invoke();
            }, c, 0, 0);
            c.endGroup(false);
        }
        return UnitValue.INSTANCE;
    }
}

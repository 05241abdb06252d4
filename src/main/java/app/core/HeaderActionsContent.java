package app.core;

import java.util.List;

/**
 * The playlist header's action row (PlaylistContent): the song list's actions over the playlist's songs, Shuffle,
 * Play, Add to queue and the keep button, keyed "id|playlist" (the kept collection's key SyncManager.fetchTracks reads).
 * The other captured values are kept as the header hands them in.
 */
public final class HeaderActionsContent implements ComposableFunction2 {
    public final wi4 flagOne;
    public final wi4 flagTwo;
    public final wi4 flagThree;
    public final List tracks;
    public final kotlinx.coroutines.CoroutineScope scope;
    public final boolean optionA;
    public final boolean optionB;
    public final AppContainer appContainer;
    public final String playlistId;
    public final PlaylistData playlist;
    public final FloatState progressState;
    public final PlayerController playerController;
    public final MediaSource mediaSource;
    public final String ownerName;

    public HeaderActionsContent(wi4 flagOne, wi4 flagTwo, wi4 flagThree, List tracks, kotlinx.coroutines.CoroutineScope scope,
            boolean optionA, boolean optionB, AppContainer appContainer, String playlistId, PlaylistData playlist,
            FloatState progressState, PlayerController playerController, MediaSource mediaSource, String ownerName) {
        this.flagOne = flagOne;
        this.flagTwo = flagTwo;
        this.flagThree = flagThree;
        this.tracks = tracks;
        this.scope = scope;
        this.optionA = optionA;
        this.optionB = optionB;
        this.appContainer = appContainer;
        this.playlistId = playlistId;
        this.playlist = playlist;
        this.progressState = progressState;
        this.playerController = playerController;
        this.mediaSource = mediaSource;
        this.ownerName = ownerName;
    }

    @Override
    public Object invoke(Object composer, Object changed) {
        ComposerImpl impl = (ComposerImpl) composer;
        int flags = (Integer) changed;
        if (impl.shouldExecute(flags & 1, (flags & 3) != 2)) {
            SongListComposables.songActionRow(tracks, null, null, playlistId + "|playlist", true, null, impl, 0, 0);
        } else {
            impl.skipToGroupEnd();
        }
        return UnitValue.INSTANCE;
    }
}

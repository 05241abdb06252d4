package app.core;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashSet;
import java.util.List;

import kotlin.Unit;

/**
 * NavTreeKt.DrawIcon's LibraryDestination, AlbumDestination and ArtistDestination pages, whose bodies no file shows.
 * Library hands the library's states to the library list (PlaylistsScreen). Album is
 * written from the album page's callers: the album's AlbumData from the source (MediaSource.getAlbum),
 * its title and subtitle, and its songs, a press playing the album from that song
 * (ChartController.enqueueAt, what the song sections' press calls). Artist composes the
 * record page (SectionRenderer kind 1) over the artist's MediaRecord (MediaSource.fetchArtist).
 */
public final class LibraryScreens {
    private LibraryScreens() {
    }

    /**
     * The Library tab's page: the library list (PlaylistsScreen, with LibraryScreen's header) in a lazy
     * column, over the library's states: the liked, kept and phone songs, the listener's playlists, the play history (as
     * PlayedEvents) and the player's state. The account's categories are its saved playlists and mixes (the library's
     * saved rows, kind "playlist", that its account sync keeps), each tile over the playlist snapshots and the online
     * state. A list's Reorder
     * flips its order (ActionHandler kind 9). Above it, "Bring Playlists In" opens the import dialog.
     */
    public static final void Library(int changed, Composer composer) {
        ComposerImpl impl = (ComposerImpl) composer;
        impl.startRestartGroup(-1413005377);
        if (impl.shouldExecute(changed & 1, changed != 0)) {
            ChartController chart = (ChartController) impl.consume(MainScreenKt.defaultShape);
            AppContainer container = chart.getContext();
            LibraryRepository library = container.trackDao;
            Object empty = UiComposerDefaults.EMPTY;
            // The mode is the page's saved state, so it comes back with the page after one opened over it.
            Object mode = Equality.rememberSaveable(new Object[0], () -> StateFactory.mutableStateOf(LibraryMode.entries.get(0)), impl);
            Object held = impl.rememberedValue();
            if (held == empty) {
                held = new Object[] {mode, library.observeHistoryEntries(200),
                        StateFactory.mutableStateOf(null), StateFactory.mutableStateOf(null), new HashSet(), new SliderPosition(),
                        StateFactory.mutableStateOf(null), StateFactory.mutableStateOf(null), StateFactory.mutableStateOf(false),
                        StateFactory.mutableStateOf(false), StateFactory.mutableStateOf(false), StateFactory.mutableStateOf(false)};
                impl.updateRememberedValue(held);
            }
            Object[] states = (Object[]) held;
            // "Bring Playlists In" opens the import dialog (ComposeHelpers.showImportSection: a playlist,
            // album or profile link, or Choose A File); no file holds the library's control for it.
            SettableValue importing = (SettableValue) states[11];
            Button.button("Bring Playlists In", null, null, null, (ClickAction) () -> {
                importing.setValue(true);
                return Unit.INSTANCE;
            }, false, true, impl, 0, 0);
            impl.startReplaceGroup((Boolean) importing.getValue() ? 1 : 0);
            if ((Boolean) importing.getValue()) {
                ComposeHelpers.showImportSection(() -> {
                    importing.setValue(false);
                    return Unit.INSTANCE;
                }, impl, 0);
            }
            impl.endReplaceGroup();
            List none = Collections.emptyList();
            ObservedState liked = BaseState.collectAsState(library.getLikedTracks(), none, impl, 48);
            ObservedState playlists = BaseState.collectAsState(library.getPlaylists(), none, impl, 48);
            ObservedState history = BaseState.collectAsState((kotlinx.coroutines.flow.Flow) states[1], none, impl, 48);
            ObservedState saved = BaseState.collectAsState(library.getSavedPlaylists(), none, impl, 48);
            ObservedState snapshots = BaseState.collectAsState(container.playlistSnapshots.stateView, impl);
            ObservedState online = BaseState.collectAsState(container.fileStore.activeState, impl);
            ObservedState kept = BaseState.collectAsState(container.downloadManager.downloadState, impl);
            ObservedState player = BaseState.collectAsState(container.playerController.state, impl);
            SectionGroup phone = SectionGroup.collect(impl);
            List keptTracks = phone.kept;
            ArrayList played = new ArrayList();
            for (Object value : (List) history.getValue()) {
                PlayHistoryEntry entry = (PlayHistoryEntry) value;
                played.add(new PlayedEvent(entry.getPlayedAt(), entry.getTrack()));
            }
            SettableValue likedReversed = (SettableValue) states[8];
            SettableValue keptReversed = (SettableValue) states[9];
            SettableValue phoneReversed = (SettableValue) states[10];
            PlaylistsScreen list = new PlaylistsScreen(ordered((List) liked.getValue(), likedReversed), ordered(keptTracks, keptReversed), phone,
                    new ActionHandler(phoneReversed, null, (byte) 9), ordered(phone.songs(), phoneReversed), true, () -> Unit.INSTANCE,
                    (SettableValue) states[0], (List) playlists.getValue(), (List) saved.getValue(), (SettableValue) liked,
                    (SettableValue) snapshots, (HashSet) states[4], (SettableValue) online, chart, keptTracks, none, (SliderPosition) states[5],
                    (SettableValue) playlists, (SettableValue) states[7], new ActionHandler(likedReversed, null, (byte) 9),
                    (SettableValue) player, (SettableValue) kept, new ActionHandler(keptReversed, null, (byte) 9), container,
                    StateFactory.mutableStateOf(played));
            EffectHelper.lazyColumn(Padding.FILL_MAX_SIZE, null, null, null, null, null, false, null, list, impl, 0, 0);
        } else {
            impl.skipToGroupEnd();
        }
        RestartScope restartScope = impl.endRestartGroup();
        if (restartScope != null) {
            restartScope.block = (kotlin.jvm.functions.Function2<Object, Object, Object>) (c, i) -> {
                Library(changed | 1, (Composer) c);
                return Unit.INSTANCE;
            };
        }
    }

    /** The list, or its reverse while the list's Reorder flag is set. */
    private static List ordered(List tracks, SettableValue reversed) {
        if (!(Boolean) reversed.getValue()) {
            return tracks;
        }
        ArrayList copy = new ArrayList(tracks);
        Collections.reverse(copy);
        return copy;
    }

    /** The songs whose title or artists hold the open filter's text, ignoring case (all while it is closed or blank). */
    private static List filtered(List songs, SettableValue open, SettableValue text) {
        String wanted = ((String) text.getValue()).trim().toLowerCase(java.util.Locale.ROOT);
        if (!(Boolean) open.getValue() || wanted.isEmpty()) {
            return songs;
        }
        ArrayList kept = new ArrayList();
        for (Object song : songs) {
            Track track = (Track) song;
            StringBuilder words = new StringBuilder(track.title);
            for (Object artist : track.artists) {
                words.append(' ').append(((Artist) artist).name);
            }
            if (words.toString().toLowerCase(java.util.Locale.ROOT).contains(wanted)) {
                kept.add(song);
            }
        }
        return kept;
    }

    /** The liked songs (the Liked mode and the Favorites page), or their empty state. */
    static void likedSongs(ComposerImpl impl, ChartController chart, List likedTracks) {
        if (likedTracks.isEmpty()) {
            new EmptyStateAction((byte) 10).invoke(null, impl, 0);
        } else {
            PageParts.songs(impl, chart, likedTracks, "fav");
        }
    }

    /** The album page for albumId (the Album entity's id, as its route key "album:<id>" carries it); its songs are SongListComposables' list. */
    public static final void Album(int changed, Composer composer, String albumId) {
        ComposerImpl impl = (ComposerImpl) composer;
        impl.startRestartGroup(-1745092207);
        int dirty = changed | (impl.changed(albumId) ? 32 : 16);
        if (impl.shouldExecute(dirty & 1, (dirty & 0x13) != 18)) {
            ChartController chart = (ChartController) impl.consume(MainScreenKt.defaultShape);
            MediaSource source = chart.getContext().dataSources.getMainSource();
            PageParts.Load load = PageParts.Load.remember(impl);
            boolean loaderChanged = impl.changed(albumId) | impl.changedInstance(source);
            load.launch(impl, "album:" + albumId, loaderChanged, () -> PageLoadTask.album(albumId, source, load.answer));
            load.show(impl, Padding.FILL_MAX_SIZE, value -> {
                AlbumData page = (AlbumData) value;
                line(impl, page.album.title, TextStyles.HEADLINE_MEDIUM, null);
                String subtitle = page.album.subtitle;
                if (subtitle != null && !subtitle.isEmpty()) {
                    line(impl, subtitle, TextStyles.BODY_MEDIUM, null);
                }
                albumActions(impl, chart.getContext(), page, albumId);
                SongListComposables.queueSheet(page.tracks, page.tracks, false, false, impl, 0);
                return Unit.INSTANCE;
            });
        } else {
            impl.skipToGroupEnd();
        }
        RestartScope restartScope = impl.endRestartGroup();
        if (restartScope != null) {
            restartScope.block = (kotlin.jvm.functions.Function2<Object, Object, Object>) (c, i) -> {
                Album(changed | 1, (Composer) c, albumId);
                return Unit.INSTANCE;
            };
        }
    }

    /**
     * The album actions (ScreenLambda's variant 1, as the album list ActionFunction kind 1 composes them):
     * Shuffle, Play, Save (the library's saved row, which the follow state reads) and Keep.
     */
    private static void albumActions(ComposerImpl impl, AppContainer container, AlbumData page, String albumId) {
        impl.startMovableGroup(-1745092208, "actions:" + albumId);
        Object held = impl.rememberedValue();
        if (held == UiComposerDefaults.EMPTY) {
            held = new Object[] {MathUtils.rememberScope(impl), container.trackDao.observeIsSaved(page.album.id)};
            impl.updateRememberedValue(held);
        }
        Object[] remembered = (Object[]) held;
        ObservedState following = BaseState.collectAsState((kotlinx.coroutines.flow.Flow) remembered[1], Boolean.FALSE, impl, 0);
        new ScreenLambda(page, (LayoutProvider) remembered[0], container, following, albumId).invoke(new ContentScope() {
        }, impl, 0);
        impl.endGroup(false);
    }

    /**
     * The artist page for artistId (the artist card's id, as its route key "artist:<id>" carries it): the
     * record page (SectionRenderer kind 1) in a lazy column over the source's MediaRecord of the artist
     * (MediaSource.fetchArtist): its head, Shuffle / Play / Follow (the library's saved row, which the follow
     * state reads), its sections and notes.
     */
    public static final void Artist(int changed, Composer composer, String artistId) {
        ComposerImpl impl = (ComposerImpl) composer;
        impl.startRestartGroup(-1592043117);
        int dirty = changed | (impl.changed(artistId) ? 32 : 16);
        if (impl.shouldExecute(dirty & 1, (dirty & 0x13) != 18)) {
            ChartController chart = (ChartController) impl.consume(MainScreenKt.defaultShape);
            MediaSource source = chart.getContext().dataSources.getMainSource();
            PageParts.Load load = PageParts.Load.remember(impl);
            boolean loaderChanged = impl.changed(artistId) | impl.changedInstance(source);
            load.launch(impl, "artist:" + artistId, loaderChanged, () -> PageLoadTask.artist(artistId, source, load.answer));
            load.show(impl, Padding.FILL_MAX_SIZE, value -> {
                MediaRecord record = (MediaRecord) value;
                impl.startMovableGroup(-1592043118, record.artist.id);
                Object held = impl.rememberedValue();
                if (held == UiComposerDefaults.EMPTY) {
                    held = new Object[] {MathUtils.rememberScope(impl), chart.getContext().trackDao.observeIsSaved(record.artist.id)};
                    impl.updateRememberedValue(held);
                }
                Object[] remembered = (Object[]) held;
                ObservedState following = BaseState.collectAsState((kotlinx.coroutines.flow.Flow) remembered[1], Boolean.FALSE, impl, 0);
                // Load.show has the failure's Try Again, so the page's own retry is none.
                SectionRenderer page = new SectionRenderer(new Present(record), null, chart, remembered[0], chart.getContext(), following, (byte) 1);
                EffectHelper.lazyColumn(Padding.FILL_MAX_SIZE, null, null, null, null, null, false, null, page, impl, 0, 0);
                impl.endGroup(false);
                return Unit.INSTANCE;
            });
        } else {
            impl.skipToGroupEnd();
        }
        RestartScope restartScope = impl.endRestartGroup();
        if (restartScope != null) {
            restartScope.block = (kotlin.jvm.functions.Function2<Object, Object, Object>) (c, i) -> {
                Artist(changed | 1, (Composer) c, artistId);
                return Unit.INSTANCE;
            };
        }
    }

    /**
     * A playlist's page (PlaylistDestination): a playlist of the library ("local:" and its id) is the
     * list ReaderSection over its songs as the library keeps them (its name, its songs or empty state, its Reorder
     * flipping their order, its summary); another is the source's playlist, the list ReportPage
     * (PlaylistPage). A song plays the playlist from it; a library playlist's "Export" opens the export dialog.
     */
    public static final void Playlist(int changed, Composer composer, String playlistId) {
        ComposerImpl impl = (ComposerImpl) composer;
        impl.startReplaceGroup(-1150236530);
        ChartController chart = (ChartController) impl.consume(MainScreenKt.defaultShape);
        AppContainer container = chart.getContext();
        if (playlistId.startsWith("local:")) {
            long id = Long.parseLong(playlistId.substring("local:".length()));
            boolean idChanged = impl.changed(playlistId);
            Object flow = impl.rememberedValue();
            if (idChanged || flow == UiComposerDefaults.EMPTY) {
                flow = container.trackDao.observePlaylistWithTracks(id);
                impl.updateRememberedValue(flow);
            }
            kotlin.Pair page = (kotlin.Pair) BaseState.collectAsState((kotlinx.coroutines.flow.Flow) flow, new kotlin.Pair(null, Collections.emptyList()), impl, 48).getValue();
            PlaylistEntity entity = (PlaylistEntity) page.getFirst();
            List tracks = (List) page.getSecond();
            Object held = impl.rememberedValue();
            if (idChanged || held == UiComposerDefaults.EMPTY) {
                held = new Object[] {StateFactory.mutableStateOf(false), StateFactory.mutableStateOf(false), StateFactory.mutableStateOf(""),
                        StateFactory.mutableStateOf(false), StateFactory.mutableStateOf(false)};
                impl.updateRememberedValue(held);
            }
            Object[] states = (Object[]) held;
            // "Export" opens the export dialog for this playlist (ComposeHelpers.showExportSection: M3U, CSV
            // or the app's JSON file, each through its document picker); no file holds the page's control for it.
            SettableValue exporting = (SettableValue) states[4];
            impl.startReplaceGroup(entity == null ? 0 : (Boolean) exporting.getValue() ? 2 : 1);
            if (entity != null) {
                Button.button("Export", null, null, null, (ClickAction) () -> {
                    exporting.setValue(true);
                    return Unit.INSTANCE;
                }, false, true, impl, 0, 0);
                if ((Boolean) exporting.getValue()) {
                    ComposeHelpers.showExportSection(id, entity.title, () -> {
                        exporting.setValue(false);
                        return Unit.INSTANCE;
                    }, impl, 0);
                }
            }
            impl.endReplaceGroup();
            LocalPlaylist playlist = entity == null ? null
                    : new LocalPlaylist(entity.id, entity.title, entity.description, entity.artworkUri, entity.folderId, tracks.size(), entity.updatedAt, tracks);
            SettableValue reversed = (SettableValue) states[0];
            List songs = ordered(tracks, reversed);
            // The song list actions over its songs (Shuffle, Play, Add to queue, Keep): the keep button keeps
            // the playlist as the collection "<id>|local", whose songs SyncManager keeps as they change.
            impl.startReplaceGroup(songs.isEmpty() ? 3 : 4);
            if (!songs.isEmpty()) {
                SongListComposables.songActionRow(songs, null, null, id + "|local", true, null, impl, 0, 0);
            }
            impl.endReplaceGroup();
            // All its songs at once (no count limit), those the open filter's text names (HeaderBlock), no compact list
            // (no file shows its control), no task scope (only the compact rows take one); the seed is the playlist's id.
            ReaderSection list = new ReaderSection(playlist, null, StateFactory.mutableStateOf(Integer.MAX_VALUE),
                    filtered(songs, (SettableValue) states[1], (SettableValue) states[2]), songs,
                    StateFactory.mutableStateOf(songs), (SettableValue) states[1], (SettableValue) states[2], (SettableValue) states[3],
                    new ActionHandler(reversed, null, (byte) 9), (SettableValue) BaseState.collectAsState(container.playerController.state, impl),
                    chart, null, container, id);
            EffectHelper.lazyColumn(Padding.FILL_MAX_SIZE, null, null, null, null, null, false, null, list, impl, 0, 0);
        } else {
            PlaylistPage.show(impl, chart, playlistId);
        }
        impl.end(false);
    }

    /**
     * A folder of music on the phone (FolderDestination), as the library rows' tiles open it: "phone:songs" and
     * "phone:videos" list the phone's songs and videos, "phone:dir/..." a folder (phoneFolder), "kept:..." a kept album and any other "phone:..." a phone
     * album (the groups of ComposeHelpers' groupKeptAlbums and groupPhoneAlbums, shown by its showKeptSection), a press
     * playing the list from that song; any other path shows nothing.
     */
    public static final void Folder(String path, String name, Composer composer, int changed) {
        ComposerImpl impl = (ComposerImpl) composer;
        impl.startReplaceGroup(-1150236531);
        if (path.startsWith("phone:") || path.startsWith("kept:")) {
            ChartController chart = (ChartController) impl.consume(MainScreenKt.defaultShape);
            SectionGroup library = SectionGroup.collect(impl);
            List tracks = null;
            if (path.equals("phone:songs")) {
                tracks = library.songs();
            } else if (path.equals("phone:videos")) {
                tracks = library.videos();
            } else if (path.startsWith("phone:dir/")) {
                phoneFolder(impl, chart, library, path.substring("phone:dir/".length()), name);
                impl.end(false);
                return;
            } else {
                // An album or kept group: the group page.
                ComposeHelpers.showKeptSection(0, impl, path);
                impl.end(false);
                return;
            }
            impl.startLayoutNode(Padding.FILL_MAX_SIZE);
            if (name != null) {
                line(impl, name, TextStyles.TITLE_MEDIUM, null);
            }
            if (tracks == null || tracks.isEmpty()) {
                new EmptyStateAction((byte) 24).invoke(null, impl, 0);
            } else {
                PageParts.songs(impl, chart, tracks, path);
            }
            impl.end(true);
        } else if (path.isEmpty()) {
            folderChoice(impl, (ChartController) impl.consume(MainScreenKt.defaultShape));
        }
        impl.end(false);
    }

    /**
     * A folder of the phone's music: the list OfflineAlbumsContent over its songs, all of them (the
     * head with the folder's name, the tiles of the folders in it, its Reorder flipping the songs' order, the songs,
     * a press playing them from it, the colophon), or its empty state.
     */
    private static void phoneFolder(ComposerImpl impl, ChartController chart, SectionGroup library, String folderPath, String name) {
        Object held = impl.rememberedValue();
        if (held == UiComposerDefaults.EMPTY) {
            held = StateFactory.mutableStateOf(false);
            impl.updateRememberedValue(held);
        }
        SettableValue reversed = (SettableValue) held;
        List tracks = ordered(library.tracksIn(folderPath), reversed);
        ArrayList tiles = new ArrayList();
        for (Object folder : PathUtils.children(folderPath, library.folders)) {
            tiles.add(library.folderItem((Folder) folder));
        }
        AppContainer container = chart.getContext();
        OfflineAlbumsContent list = new OfflineAlbumsContent(StateFactory.mutableStateOf(Integer.MAX_VALUE), false, library, tracks, tiles,
                tracks, null, name, tracks.size() == 1 ? "1 song" : tracks.size() + " songs", new ActionHandler(reversed, null, (byte) 9),
                (SettableValue) BaseState.collectAsState(container.playerController.state, impl), container, chart);
        EffectHelper.lazyColumn(Padding.FILL_MAX_SIZE, null, null, null, null, null, false, null, list, impl, 0, 0);
    }

    /**
     * The folder choice (the Music settings' "Choose" and the phone page's "Choose Phone Audio Folders." open it): the
     * list FeedRenderLambda (kind 1) over all the phone's folders: its title, the prompt while the music
     * may not be read, "All Folders" (SectionItems kind 6), then a row for each top folder of the phone's music with
     * its songs; a row's press leaves its folder out while it counts, else takes it in.
     */
    private static void folderChoice(ComposerImpl impl, ChartController chart) {
        LocalMediaSource phone = chart.getContext().network;
        List folders = (List) BaseState.collectAsState(phone.scanFolders, impl).getValue();
        FolderFilter filter = (FolderFilter) BaseState.collectAsState(phone.excludedFolders, impl).getValue();
        SectionGroup library = SectionGroup.collect(impl);
        kotlin.jvm.functions.Function1 onToggle = value -> {
            String top = (String) value;
            HashSet include = new HashSet(filter.include);
            HashSet exclude = new HashSet(filter.exclude);
            if (filter.includes(top)) {
                include.remove(top);
                exclude.add(top);
            } else {
                exclude.remove(top);
                include.add(top);
            }
            phone.setFolderFilter(new FolderFilter(include, exclude));
            return Unit.INSTANCE;
        };
        java.util.LinkedHashMap<String, Integer> tops = new java.util.LinkedHashMap<>();
        if (folders != null) {
            for (Object folder : folders) {
                FolderCount count = (FolderCount) folder;
                tops.merge(StringOpsKt.substringBefore(count.name, "/"), count.count, Integer::sum);
            }
        }
        ArrayList rows = new ArrayList();
        for (java.util.Map.Entry<String, Integer> top : tops.entrySet()) {
            rows.add(new FolderCount(top.getKey(), top.getValue()));
        }
        FeedRenderLambda list = new FeedRenderLambda(library, folders, true, rows, "", filter, chart.getContext(), onToggle,
                chart.getContext().playerController);
        EffectHelper.lazyColumn(Padding.FILL_MAX_SIZE, null, null, null, null, null, false, null, list, impl, 0, 0);
    }

    /** The recently played page (RecentDestination). */
    public static final void Recent(int changed, Composer composer) {
        ComposerImpl impl = (ComposerImpl) composer;
        impl.startReplaceGroup(-1150236532);
        impl.end(false);
    }

    private static void line(ComposerImpl impl, String text, Object style, Modifier2 modifier) {
        Text.text(text, style, modifier, 0L, null, 0, impl, 0, 0);
    }
}

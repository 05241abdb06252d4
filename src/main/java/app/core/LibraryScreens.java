package app.core;

import java.time.Instant;
import java.time.LocalDate;
import java.time.ZoneId;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import kotlin.Unit;

/**
 * NavTreeKt.DrawIcon's LibraryDestination, AlbumDestination and ArtistDestination pages, whose bodies no file shows.
 * Library is the library header (LibraryScreen's header variant: the emblem, the "Library"
 * title and the LibraryMode selector) over the library list written from it (PlaylistsScreen: per mode, the playlists,
 * the liked songs, the kept songs with the pending ones, the phone's music (the first commit's library rows,
 * ComposeHelpers.showLibraryScreen), and the play history
 * de-duplicated and grouped by day; an empty mode shows its empty state, EmptyStateAction); its tiles and titles are
 * PlaylistsScreen's own (StateLambda kind 2, PlaylistTileLambda, HeaderLambda), PlaylistsScreen staying left out (UiBlock,
 * PlaybackLambda). Album is
 * written from the album page's callers: the album's AlbumData from the source (MediaSource.getAlbum),
 * its title and subtitle, and its songs, a press playing the album from that song
 * (ChartController.enqueueAt, what the song sections' press calls). Artist is written the same way
 * from the artist's Feed (MediaSource.fetchArtist): its shelves, songs playing and cards opening.
 */
public final class LibraryScreens {
    private LibraryScreens() {
    }

    /** The Library tab's page. */
    public static final void Library(int changed, Composer composer) {
        ComposerImpl impl = (ComposerImpl) composer;
        impl.startRestartGroup(-1413005377);
        if (impl.shouldExecute(changed & 1, changed != 0)) {
            ChartController chart = (ChartController) impl.consume(MainScreenKt.defaultShape);
            AppContainer container = chart.getContext();
            LibraryRepository library = container.trackDao;
            Object empty = UiComposerDefaults.EMPTY;
            Object modeInit = impl.rememberedValue();
            if (modeInit == empty) {
                modeInit = StateFactory.mutableStateOf(LibraryMode.entries.get(0));
                impl.updateRememberedValue(modeInit);
            }
            ParcelableState modeState = (ParcelableState) modeInit;
            Object historyInit = impl.rememberedValue();
            if (historyInit == empty) {
                historyInit = library.observeHistoryEntries(200);
                impl.updateRememberedValue(historyInit);
            }
            List none = Collections.emptyList();
            ObservedState liked = BaseState.collectAsState(library.getLikedTracks(), none, impl, 48);
            ObservedState playlists = BaseState.collectAsState(library.getPlaylists(), none, impl, 48);
            ObservedState history = BaseState.collectAsState((kotlinx.coroutines.flow.Flow) historyInit, none, impl, 48);
            ObservedState kept = BaseState.collectAsState(container.downloadManager.downloadState, impl);
            impl.startLayoutNode(Padding.FILL_MAX_SIZE);
            new LibraryScreen(true, () -> Unit.INSTANCE, modeState).invoke(null, impl, 0);
            LibraryMode mode = (LibraryMode) modeState.getValue();
            impl.startReplaceGroup(-1128046113 + mode.ordinal());
            switch (mode.ordinal()) {
                case 0: {
                    // The liked tile first, then the listener's own playlists (PlaylistsScreen's slider tiles).
                    new StateLambda(liked, (byte) 2).invoke(null, impl, 0);
                    for (Object item : (List) playlists.getValue()) {
                        LocalPlaylist playlist = (LocalPlaylist) item;
                        impl.startMovableGroup(247143365, "local:" + playlist.playlistId);
                        new PlaylistTileLambda(playlist, (byte) 14).invoke(null, impl, 0);
                        impl.endGroup(false);
                    }
                    break;
                }
                case 1: {
                    likedSongs(impl, chart, (List) liked.getValue());
                    break;
                }
                case 2: {
                    keptSongs(impl, chart, (Map) kept.getValue());
                    break;
                }
                case 3: {
                    // The phone's own music, read from its media store once the media permission is
                    // granted (MainActivity's permission answer starts the reading): the first commit's
                    // library rows (ComposeHelpers.showLibraryScreen), its Songs, Videos and album tiles and
                    // the kept albums, each opening its Folder page.
                    ComposeHelpers.showLibraryScreen(0, impl);
                    // Then, as PlaylistsScreen's phone mode has them, the top folders' tiles and the folder choice.
                    SectionGroup phone = SectionGroup.collect(impl);
                    ArrayList folderItems = new ArrayList();
                    for (Object folder : PathUtils.children("", phone.folders)) {
                        folderItems.add(phone.folderItem((Folder) folder));
                    }
                    if (!folderItems.isEmpty()) {
                        new HeaderListLambda(folderItems, (byte) 2).invoke(null, impl, 0);
                    }
                    EffectHelper.PHONE_CHOOSE.invoke(null, impl, 0);
                    break;
                }
                default: {
                    // Each track once (its first, latest play), grouped by the local day it was
                    // played on, days in history order.
                    HashSet seen = new HashSet();
                    LinkedHashMap days = new LinkedHashMap();
                    for (Object value : (List) history.getValue()) {
                        PlayHistoryEntry entry = (PlayHistoryEntry) value;
                        if (!seen.add(entry.getTrack().getSearchKey())) {
                            continue;
                        }
                        LocalDate day = Instant.ofEpochMilli(entry.getPlayedAt()).atZone(ZoneId.systemDefault()).toLocalDate();
                        List dayTracks = (List) days.get(day);
                        if (dayTracks == null) {
                            dayTracks = new ArrayList();
                            days.put(day, dayTracks);
                        }
                        dayTracks.add(entry.getTrack());
                    }
                    if (days.isEmpty()) {
                        new EmptyStateAction((byte) 6).invoke(null, impl, 0);
                    } else {
                        // The first commit's header over the plays and the songs played, latest first.
                        ArrayList played = new ArrayList();
                        for (Object dayTracks : days.values()) {
                            played.addAll((List) dayTracks);
                        }
                        new SectionItems((List) history.getValue(), played, null, (byte) 5).invoke(EffectHelper.LAZY_ITEM_SCOPE, impl, 0);
                    }
                    for (Object value : days.entrySet()) {
                        Map.Entry day = (Map.Entry) value;
                        impl.startMovableGroup(-1160737375, "d:" + day.getKey());
                        new HeaderLambda(day.getKey(), (byte) 8).invoke(null, impl, 0);
                        PageParts.songs(impl, chart, (List) day.getValue(), "h:" + day.getKey());
                        impl.endGroup(false);
                    }
                    break;
                }
            }
            impl.endGroup(false);
            impl.end(true);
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

    /** The liked songs (the Liked mode and the Favorites page), or their empty state. */
    static void likedSongs(ComposerImpl impl, ChartController chart, List likedTracks) {
        if (likedTracks.isEmpty()) {
            new EmptyStateAction((byte) 10).invoke(null, impl, 0);
        } else {
            PageParts.songs(impl, chart, likedTracks, "fav");
        }
    }

    /** The kept songs after the ones still being kept or queued (the Kept mode and the Downloads page), or their empty state. */
    static void keptSongs(ComposerImpl impl, ChartController chart, Map downloads) {
        ArrayList pending = new ArrayList();
        ArrayList keptTracks = new ArrayList();
        for (Object value : downloads.values()) {
            DownloadInfo info = (DownloadInfo) value;
            if (info.status == DownloadState.Keeping || info.status == DownloadState.Queued) {
                pending.add(info.track);
            } else if (info.status == DownloadState.Kept) {
                keptTracks.add(info.track);
            }
        }
        if (keptTracks.isEmpty() && pending.isEmpty()) {
            new EmptyStateAction((byte) 0).invoke(null, impl, 0);
        } else {
            if (!pending.isEmpty()) {
                new HeaderLambda(pending, (byte) 7).invoke(null, impl, 0);
            }
            PageParts.songs(impl, chart, keptTracks, "off");
        }
    }

    /** The album page for albumId (the Album entity's id, as its route key "album:<id>" carries it). */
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
                PageParts.songs(impl, chart, page.tracks, "album");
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
     * The artist page for artistId (the artist card's id, as its route key "artist:<id>" carries it):
     * the source's page of the artist (MediaSource.fetchArtist, a Feed), each shelf's title, then its
     * songs (a press plays the shelf's songs from that one) and its other cards (an album's press
     * opens the album's page, ChartController.handleEvent).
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
                PageParts.feed(impl, chart, (Feed) value, "artist:");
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
     * A playlist's page (PlaylistDestination): a playlist of the library ("local:" and its id) shows
     * its name and its songs as the library keeps them, or its empty state; another is the source's
     * playlist (MediaSource.getPlaylist) with its title and songs. A song plays the playlist from it.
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
            impl.startLayoutNode(Padding.FILL_MAX_SIZE);
            if (entity != null) {
                line(impl, entity.title, TextStyles.HEADLINE_MEDIUM, null);
                if (tracks.isEmpty()) {
                    new EmptyStateAction((byte) 4).invoke(null, impl, 0);
                } else {
                    PageParts.songs(impl, chart, tracks, playlistId);
                }
            }
            impl.end(true);
        } else {
            MediaSource source = container.dataSources.getMainSource();
            PageParts.Load load = PageParts.Load.remember(impl);
            boolean loaderChanged = impl.changed(playlistId) | impl.changedInstance(source);
            load.launch(impl, "playlist:" + playlistId, loaderChanged, () -> PageLoadTask.playlist(playlistId, source, load.answer));
            load.show(impl, Padding.FILL_MAX_SIZE, value -> {
                PlaylistData page = (PlaylistData) value;
                line(impl, page.playlist.title, TextStyles.HEADLINE_MEDIUM, null);
                PageParts.songs(impl, chart, page.tracks, "playlist");
                return Unit.INSTANCE;
            });
        }
        impl.end(false);
    }

    /**
     * A folder of music on the phone (FolderDestination), as the library rows' tiles open it: "phone:songs" and
     * "phone:videos" list the phone's songs and videos, "kept:..." a kept album and any other "phone:..." a phone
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
                tracks = library.tracksIn(path.substring("phone:dir/".length()));
            } else {
                // An album or kept group: the first commit's group page.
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
     * The folder choice (the Music settings' "Choose" and the phone page's "Choose Phone Audio Folders." open it): the
     * first commit's rows (SectionItems kinds 6 and 7), "All Folders" and one "All of" row for each top folder of the phone's
     * music; a top folder's row excludes it while it counts, else includes it.
     */
    private static void folderChoice(ComposerImpl impl, ChartController chart) {
        LocalMediaSource phone = chart.getContext().network;
        List folders = (List) BaseState.collectAsState(phone.scanFolders, impl).getValue();
        FolderFilter filter = (FolderFilter) BaseState.collectAsState(phone.excludedFolders, impl).getValue();
        if (folders == null) {
            folders = Collections.emptyList();
        }
        impl.startLayoutNode(Padding.FILL_MAX_SIZE);
        new SectionItems(filter, chart.getContext(), folders, (byte) 6).invoke(EffectHelper.LAZY_ITEM_SCOPE, impl, 0);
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
        java.util.LinkedHashSet tops = new java.util.LinkedHashSet();
        for (Object folder : folders) {
            tops.add(StringOpsKt.substringBefore(((FolderCount) folder).name, "/"));
        }
        for (Object top : tops) {
            impl.startMovableGroup(-1150236533, top);
            new SectionItems(top, filter, onToggle, (byte) 7).invoke(EffectHelper.LAZY_ITEM_SCOPE, impl, 0);
            impl.endGroup(false);
        }
        impl.end(true);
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

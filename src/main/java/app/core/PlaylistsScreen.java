/*
 * Builds the library screen's list content inside a ComponentScope, choosing what to add from the
 * LibraryMode held in modeState. Each call first adds a header block, then the section for the
 * current mode: playlist overview, liked songs, kept downloads, songs on the phone, or play
 * history grouped by day. A closing colophon block follows. All inputs arrive through the
 * constructor, and the state holders are read at call time, so each call reflects their current
 * values. Song rows in the four song modes go through SongListComposables.addSongSection, together
 * with the current track's id and active flag.
 */
package app.core;

import java.time.Instant;
import java.time.LocalDate;
import java.time.ZoneId;
import java.util.ArrayList;
import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import java.util.Map;
import java.util.Set;

public final class PlaylistsScreen implements Function1 {

    public final List likedItems;
    public final List keptItems;
    public final SectionGroup phoneState;
    public final ActionHandler phoneCallbacks;
    public final List phoneItems;
    public final boolean showLabels;
    public final ClickAction theme;
    public final SettableValue modeState;
    public final List localMedia;
    public final List categories;
    public final SettableValue likedState;
    public final SettableValue playbackState;
    public final HashSet expandedSet;
    public final FloatState selectedState;
    public final ChartController navigator;
    public final List downloadedItems;
    public final List forYouItems;
    public final SliderPosition playlistsSource;
    public final FloatState playlistsState;
    public final SettableValue playlistsFilter;
    public final ActionHandler likedCallback;
    public final FloatState mediaStateSource;
    /**
     * Holds a Map whose values are DownloadInfo entries. The kept mode reads it to collect the
     * entries whose status is Keeping or Queued.
     */
    public final SettableValue keptMap;
    public final ActionHandler keptCallback;
    public final AppContainer phoneCallbackFactory;
    public final SettableValue downloadedState;


    public PlaylistsScreen(List likedItems, List keptItems, SectionGroup phoneState, ActionHandler phoneCallbacks, List phoneItems, boolean showLabels, ClickAction theme, SettableValue modeState, List localMedia, List categories, SettableValue likedState, SettableValue playbackState, HashSet expandedSet, SettableValue selectedState, ChartController navigator, List downloadedItems, List forYouItems, SliderPosition playlistsSource, SettableValue playlistsState, SettableValue playlistsFilter, ActionHandler likedCallback, SettableValue mediaStateSource, SettableValue keptMap, ActionHandler keptCallback, AppContainer phoneCallbackFactory, SettableValue downloadedState) {
        this.likedItems = likedItems;
        this.keptItems = keptItems;
        this.phoneState = phoneState;
        this.phoneCallbacks = phoneCallbacks;
        this.phoneItems = phoneItems;
        this.showLabels = showLabels;
        this.theme = theme;
        this.modeState = modeState;
        this.localMedia = localMedia;
        this.categories = categories;
        this.likedState = likedState;
        this.playbackState = playbackState;
        this.expandedSet = expandedSet;
        this.selectedState = selectedState;
        this.navigator = navigator;
        this.downloadedItems = downloadedItems;
        this.forYouItems = forYouItems;
        this.playlistsSource = playlistsSource;
        this.playlistsState = playlistsState;
        this.playlistsFilter = playlistsFilter;
        this.likedCallback = likedCallback;
        this.mediaStateSource = mediaStateSource;
        this.keptMap = keptMap;
        this.keptCallback = keptCallback;
        this.phoneCallbackFactory = phoneCallbackFactory;
        this.downloadedState = downloadedState;
    }

    @Override
    public Object invoke(Object input) {
        // The input must be the ComponentScope being filled. A null input throws
        // NullPointerException at the getClass check.
        ComponentScope scope = (ComponentScope) input;
        scope.getClass();

        SettableValue modeSetter = modeState;
        LibraryScreen topic = new LibraryScreen(showLabels, theme, modeSetter);
        ComposableLambdaImpl headerLabel = new ComposableLambdaImpl(-2035701340, true, topic);
        // The header is added before the mode switch, so it appears in every mode.
        ComponentScope.addChild(scope, null, headerLabel, 3);

        // Source of the CurrentTrackHolder that each song section below reads for the current
        // track id and active flag.
        FloatState setterql = mediaStateSource;

        // Dispatches on the enum's ordinal, so reordering the LibraryMode constants changes which
        // branch runs. Only ordinals 0 to 4 are handled.
        switch (((LibraryMode) modeSetter.getValue()).ordinal()) {
            case 0: {
                // Overview mode collects keyed slider entries in a fixed order: liked first, then
                // one entry per local playlist, one per category, downloaded media, and for-you.
                // The grid follows after them.
                EntryList entries = CollectionUtils.newListBuilder();

                StateLambda sectionTitle = new StateLambda(likedState, (byte) 2);
                ComposableLambdaImpl likedHeader = new ComposableLambdaImpl(-742723317, true, sectionTitle);
                entries.add(new AccountTarget("liked", likedHeader));

                Iterable localPlaylists = localMedia;
                for (Object item : localPlaylists) {
                    LocalPlaylist service = (LocalPlaylist) item;
                    // Each key combines a prefix with the id, so local playlists and categories
                    // use separate key spaces from each other and from the fixed keys.
                    String id = MessageFormat2.withPrefix(service.playlistId, "local:");
                    PlaylistTileLambda block = new PlaylistTileLambda(service, (byte) 14);
                    ComposableLambdaImpl content = new ComposableLambdaImpl(247143365, true, block);
                    entries.add(new AccountTarget(id, content));
                }

                Iterable prefix = categories;
                for (Object item : prefix) {
                    ResourceRef source = (ResourceRef) item;
                    String category = StringFormat.concat("cat:", source.id);
                    PlaybackLambda factory = new PlaybackLambda(source, playbackState, expandedSet, selectedState, navigator, (byte) 0);
                    ComposableLambdaImpl content = new ComposableLambdaImpl(-1970324603, true, factory);
                    entries.add(new AccountTarget(category, content));
                }

                MediaSectionLambda accountsBlock = new MediaSectionLambda(downloadedItems, (byte) 4);
                ComposableLambdaImpl downloadedContent = new ComposableLambdaImpl(-1570705676, true, accountsBlock);
                entries.add(new AccountTarget("downloaded-media", downloadedContent));

                MediaSectionLambda forYouBlock = new MediaSectionLambda(forYouItems, (byte) 5);
                ComposableLambdaImpl forYouContent = new ComposableLambdaImpl(-2137617709, true, forYouBlock);
                entries.add(new AccountTarget("for-you", forYouContent));
                // The finished list goes into a single slider block. Every entry above appears
                // inside playlists_slider rather than as a separate scope child.
                EntryList playlistEntries = CollectionUtils.buildList(entries);

                UiBlock initialIndex = new UiBlock(playlistEntries, playlistsSource, (byte) 7);
                ComposableLambdaImpl offset = new ComposableLambdaImpl(-1693215844, true, initialIndex);

                ComponentScope.addChild(scope, "playlists_slider", offset, 2);

                PlaylistSectionLambda block = new PlaylistSectionLambda(playlistsFilter, playlistsState, navigator);
                ComposableLambdaImpl gridSection = new ComposableLambdaImpl(-1745236077, true, block);

                ComponentScope.addChild(scope, "playlists_grid", gridSection, 2);
                break;
            }
            case 1: {
                // Emptiness is decided by the list in likedState, while the rows shown and the
                // reorder threshold use likedItems.
                if (((List) likedState.getValue()).isEmpty()) {
                    ComponentScope.addChild(scope, null, Flows.EMPTY_LIKED, 3);
                } else {
                    List variant = likedItems;

                    HeaderListLambda content = new HeaderListLambda(variant, (byte) 1);
                    ComponentScope.addChild(scope, null, new ComposableLambdaImpl(-588289431, true, content), 3);

                    // The reorder control is added only when there are at least two items to
                    // order.
                    if (variant.size() > 1) {
                        OrderLambda callback = new OrderLambda(likedCallback, (byte) 4);
                        ComponentScope.addChild(scope, "order:liked", new ComposableLambdaImpl(-599775292, true, callback), 2);
                    }

                    Track track = ((CurrentTrackHolder) setterql.getValue()).currentTrack();
                    // With no current track, the id stays null and is passed on as is.
                    String targetState = track != null ? track.trackId : null;
                    boolean currentItem = ((CurrentTrackHolder) setterql.getValue()).isActive();

                    SongClickLambda callbackL = new SongClickLambda(navigator, variant, (byte) 4);
                    SongListComposables.addSongSection(scope, variant, targetState, currentItem, "fav", callbackL);
                }
                break;
            }
            case 2: {
                // Kept mode builds the pending list from map values whose status is Keeping or
                // Queued. For example, entries with the statuses Keeping, Queued and any other
                // value yield two pending entries.
                Iterable storedValues = ((Map) keptMap.getValue()).values();
                ArrayList pending = new ArrayList();
                for (Object element : storedValues) {
                    DownloadInfo info = (DownloadInfo) element;
                    DownloadState state = info.status;
                    if (state == DownloadState.Keeping || state == DownloadState.Queued) {
                        pending.add(element);
                    }
                }

                String title = null;
                List list = keptItems;
                // An empty kept list shows only the empty-state block, even when downloads are
                // pending, because the pending header is added only in the non-empty branch.
                if (list.isEmpty()) {
                    ComponentScope.addChild(scope, title, Flows.EMPTY_KEPT, 3);
                } else {
                    if (!pending.isEmpty()) {
                        HeaderLambda headerViews = new HeaderLambda(pending, (byte) 7);
                        ComponentScope.addChild(scope, title, new ComposableLambdaImpl(-296887901, true, headerViews), 3);
                    }
                    HeaderListLambda keptHeader = new HeaderListLambda(list, (byte) 0);
                    ComponentScope.addChild(scope, null, new ComposableLambdaImpl(-285402040, true, keptHeader), 3);

                    if (list.size() > 1) {
                        OrderLambda playlists = new OrderLambda(keptCallback, (byte) 3);
                        ComponentScope.addChild(scope, "order:kept", new ComposableLambdaImpl(1347740186, true, playlists), 2);
                    }

                    Track current = ((CurrentTrackHolder) setterql.getValue()).currentTrack();
                    String currentId = current != null ? current.trackId : title;
                    boolean wasOnline = ((CurrentTrackHolder) setterql.getValue()).isActive();

                    SongClickLambda args = new SongClickLambda(navigator, list, (byte) 5);
                    SongListComposables.addSongSection(scope, list, currentId, wasOnline, "off", args);
                }
                break;
            }
            case 3: {
                // Phone mode reads the current track first, even when the permission or readiness
                // branches below end without a song list.
                Track current = ((CurrentTrackHolder) setterql.getValue()).currentTrack();
                String currentId = current != null ? current.trackId : null;
                boolean wasOnline = ((CurrentTrackHolder) setterql.getValue()).isActive();

                ChartController args = navigator;

                AppContainer callbacks = phoneCallbackFactory;

                // Callback arguments for the song rows. They are built before the state checks but
                // used only when items are listed.
                ScreenArgs phoneArgs = new ScreenArgs(callbacks, args, (byte) 14);
                List phoneItems = this.phoneItems;

                SectionGroup phoneState = this.phoneState;

                // The three states are checked in order. Without permission an empty-state block
                // is shown. With permission but not ready, a 160-unit spacer is shown. Only when
                // both hold are the controls, folders and songs added.
                if (!phoneState.granted) {
                    LibraryEmptyState emptyState = new LibraryEmptyState(phoneState, (byte) 3);
                    ComponentScope.addChild(scope, null, new ComposableLambdaImpl(-1490193383, true, emptyState), 3);
                } else if (!phoneState.ready) {
                    DelayUtils.addSpacer(scope, 160.0F, 4);
                } else {
                    UiBlock target = new UiBlock(phoneItems, phoneCallbacks, (byte) 14);
                    ComponentScope.addChild(scope, "phone:controls", new ComposableLambdaImpl(959293552, true, target), 2);
                    // Folder tiles come from the children of the empty path in phoneState.folders,
                    // each turned into an item by phoneState.folderItem. The slider is skipped
                    // when there are none.
                    Iterable folders = PathUtils.children("", phoneState.folders);
                    ArrayList folderItems = new ArrayList<>(CollectionUtils.sizeOrDefault(folders, 10));
                    for (Object obj : folders) {
                        Folder folder = (Folder) obj;
                        folderItems.add(phoneState.folderItem(folder));
                    }
                    if (!folderItems.isEmpty()) {
                        HeaderListLambda scrollKey = new HeaderListLambda(folderItems, (byte) 2);
                        ComponentScope.addChild(scope, "folders:slider", new ComposableLambdaImpl(-1985535287, true, scrollKey), 2);
                    }

                    ComponentScope.addChild(scope, "phone:choose", EffectHelper.PHONE_CHOOSE, 2);
                    // Once the phone is ready the choose block is always added, but the song
                    // section is added only when phone items exist.
                    if (!phoneItems.isEmpty()) {
                        DispatchLambda3 callbackL = new DispatchLambda3(phoneArgs, phoneItems, (byte) 14);
                        SongListComposables.addSongSection(scope, phoneItems, currentId, wasOnline, "ph", callbackL);
                    }
                }
                break;
            }
            case 4: {
                // History mode keeps only the first event for each track search key. A track
                // played on several days therefore appears once, under the day of its first event
                // in list order.
                Iterable history = (List) downloadedState.getValue();
                HashSet seen = new HashSet<>();
                ArrayList unique = new ArrayList<>();
                for (Object element : history) {
                    PlayedEvent r = (PlayedEvent) element;
                    String searchKey = r.track.getSearchKey();
                    if (seen.add(searchKey)) {
                        unique.add(element);
                    }
                }
                if (unique.isEmpty()) {
                    ComponentScope.addChild(scope, null, Flows.EMPTY_HISTORY, 3);
                } else {
                    // Group the distinct history entries by the local day they were played on
                    LinkedHashMap groups = new LinkedHashMap<>();
                    for (int i = 0, n = unique.size(); i < n; i++) {
                        Object obj = unique.get(i);
                        PlayedEvent item = (PlayedEvent) obj;
                        // The position is read as epoch milliseconds and converted to a date in
                        // the device's default zone. A position of 0 is the epoch start and falls
                        // on the previous day in zones behind UTC. The LinkedHashMap keeps the
                        // days in the order they are first met.
                        Instant instant = Instant.ofEpochMilli((long) item.position);
                        ZoneId zone = ZoneId.systemDefault();
                        LocalDate date = instant.atZone(zone).toLocalDate();
                        Object dayItems = groups.get(date);
                        if (dayItems == null) {
                            dayItems = new ArrayList<>();
                            groups.put(date, dayItems);
                        }
                        ((List<Object>) dayItems).add(obj);
                    }

                    for (Map.Entry entry : (Set<Map.Entry>) groups.entrySet()) {
                        LocalDate date = (LocalDate) entry.getKey();
                        Iterable items = (Iterable) ((List) entry.getValue());
                        ArrayList tracks = new ArrayList<>(CollectionUtils.sizeOrDefault(items, 10));
                        for (Object item : items) {
                            PlayedEvent r = (PlayedEvent) item;
                            tracks.add(r.track);
                        }

                        // Tracks within a day go through StringNormalizer.distinctTracks before
                        // display.
                        List list = StringNormalizer.distinctTracks((List) tracks);

                        // Both keys combine a prefix with the day's ISO yyyy-MM-dd text, so each
                        // day gets its own header key and its own song-section key.
                        String label = "d:" + date;
                        HeaderLambda playlistContent = new HeaderLambda(date, (byte) 8);
                        ComponentScope.addChild(scope, label, new ComposableLambdaImpl(-1160737375, true, playlistContent), 2);

                        Track track = ((CurrentTrackHolder) setterql.getValue()).currentTrack();
                        String currentId = track != null ? track.trackId : null;
                        boolean wasOnline = ((CurrentTrackHolder) setterql.getValue()).isActive();

                        String headerTitle = "h:" + date;
                        DispatchLambda3 playlistCallback = new DispatchLambda3(navigator, list, (byte) 1);

                        SongListComposables.addSongSection(scope, list, currentId, wasOnline, headerTitle, playlistCallback);
                    }
                }
                break;
            }

            default:
                // Any other ordinal is reported through Logger3.unreachable and returns null,
                // which skips the colophon.
                Logger3.unreachable();
                return null;
        }

        // Every handled mode ends here, so the colophon is the last block added.
        ComponentScope.addChild(scope, "colophon", Flows.COLOPHON, 2);
        return Unit.INSTANCE;
    }
}

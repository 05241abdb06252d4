/*
 * Builds the item list of a playlist-style screen each time it is invoked with a ComponentScope,
 * choosing content by the state of source. A top item always comes first; an Absent source gives a
 * header and spacer placeholder, a UserMessage source lists tracks from pageMap whose status in
 * statusMap is Kept, and a Present source shows full playlist content with ordering, empty,
 * not-found, song rows and footer items. The many state holders are read, not written, here; they
 * are handed on to the child blocks built below.
 */
package app.core;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.Set;

public final class ReportPage implements OneArgFunction {
    public final FloatState actions;
    public final LaunchScope coroutine;
    public final AppContainer scope;
    public final Set selected;
    public final StateValue labelMap;
    public final boolean dismissed;
    public final PlayerController controller;
    public final MediaSource pager;
    public final ControlsListener listener;
    public final MutableStateValue footer;
    /**
     * Receives the constructor's progress argument; only used in the more-progress footer shown
     * when the row limit is Integer.MAX_VALUE and a query is set.
     */
    public final NumberStateValue banner;
    public final String key;
    /**
     * Row limit read as a Number: at 0 or below no rows or trailing items are added in either list
     * branch, a positive value caps the rows via takeFirst, and Integer.MAX_VALUE also adds the
     * closing items.
     */
    public final StateValue limit;
    public final List entries;
    public final String query;
    public final List results;
    public final boolean expanded;
    public final MutableStateValue pageMap;
    public final MutableStateValue statusMap;
    public final Callback onRetry;
    public final StateValue loadingState;
    public final MetadataSource source;
    public final HeaderInfo header;
    public final boolean showHeader;
    public final List sorted;
    public final MutableStateValue enabledFlag;
    public final MutableStateValue hasMatches;
    public final MutableStateValue ready;
    public final boolean visible;

    public ReportPage(
            MetadataSource source,
            HeaderInfo header,
            boolean showHeader,
            String key,
            NumberStateValue limit,
            List entries,
            String query,
            List results,
            boolean expanded,
            MutableStateValue pageMap,
            MutableStateValue statusMap,
            Callback onRetry,
            MutableStateValue loadingState,
            PlayerController controller,
            MutableStateValue labelMap,
            Set selected,
            List sorted,
            MutableStateValue enabledFlag,
            MutableStateValue hasMatches,
            MutableStateValue ready,
            LaunchScope coroutine,
            boolean visible,
            boolean dismissed,
            AppContainer scope,
            MutableStateValue actions,
            MediaSource pager,
            ControlsListener listener,
            MutableStateValue footer,
            NumberStateValue progress) {
        this.source = source;
        this.header = header;
        this.showHeader = showHeader;
        this.key = key;
        this.limit = limit;
        this.entries = entries;
        this.query = query;
        this.results = results;
        this.expanded = expanded;
        this.pageMap = pageMap;
        this.statusMap = statusMap;
        this.onRetry = onRetry;
        this.loadingState = loadingState;
        this.controller = controller;
        this.labelMap = labelMap;
        this.selected = selected;
        this.sorted = sorted;
        this.enabledFlag = enabledFlag;
        this.hasMatches = hasMatches;
        this.ready = ready;
        this.coroutine = coroutine;
        this.visible = visible;
        this.dismissed = dismissed;
        this.scope = scope;
        this.actions = actions;
        this.pager = pager;
        this.listener = listener;
        this.footer = footer;
        this.banner = progress;
    }

    @Override
    public final Object invoke(Object target) {
        ComponentScope layout = (ComponentScope) target;
        // Throws NullPointerException at once if the scope is null, before any item is added.
        layout.getClass();
        // The top item is added unkeyed before any branch, so it is present for every source,
        // including one that reaches BranchGuard.fail.
        Layout2.addChild(layout, null, ResultUtils.topItem, 3);
        Absent absent = Absent.instance;
        MetadataSource source = this.source;
        HeaderInfo header = this.header;
        // With an Absent source only placeholder content is built: the header block when one is
        // given, then a fixed 260 spacer if showHeader is set; with no header, showHeader instead
        // gives a spacer of 0.72 fraction.
        boolean equalsNullSafe = Equality.equalsNullSafe(source, absent);
        UnitValue unit = UnitValue.instance;
        if (equalsNullSafe) {
            boolean showHeader = this.showHeader;
            if (header != null) {
                HeaderBlock headerBlock = new HeaderBlock(header, (byte) 0);
                Layout2.addChild(layout, "head", new ComposableBlock(780077918, true, headerBlock), 2);
                if (showHeader) {
                    SpacerItems.spacerHeight(layout, 260.0f, 5);
                    return unit;
                }
            } else if (showHeader) {
                SpacerItems.spacerFraction(layout, 0.72f, 1);
                return unit;
            }
        } else {
            boolean z = source instanceof UserMessage;
            String str = this.key;
            StateValue floatState = this.limit;
            StateValue floatState2 = this.loadingState;
            PlayerController playerController = this.controller;
            if (z) {
                List list = null;
                PlaylistSnapshot playlistSnapshot = null;
                // Looks up the snapshot stored for this key; a missing entry or a null track list
                // leaves list null, which is replaced by DefaultSection.instance below.
                PlaylistSnapshot playlistSnapshot2 = (PlaylistSnapshot) MapLookups.getOrNull(str, (Map) this.pageMap.getValue());
                if (playlistSnapshot2 != null && playlistSnapshot2.tracks != null) {
                    Iterable<Track> iterable = playlistSnapshot2.tracks;
                    ArrayList arrayList = new ArrayList();
                    // only tracks whose status is Kept are listed
                    for (Track actionEntry : iterable) {
                        DownloadInfo repository3 = (DownloadInfo) MapLookups.getOrNull(actionEntry.trackId, (Map) this.statusMap.getValue());
                        // A track with no status entry gives a null state and is dropped like any
                        // other track that is not Kept.
                        if ((repository3 != null ? repository3.state : null) == DownloadState.Kept) {
                            arrayList.add(actionEntry);
                        }
                    }
                    list = arrayList;
                }
                if (list == null) {
                    list = DefaultSection.instance;
                }
                // The snapshot counts only when at least one Kept track remains, so a snapshot
                // whose tracks are all unkept still shows the error block with the retry callback.
                if (playlistSnapshot2 != null && !list.isEmpty()) {
                    playlistSnapshot = playlistSnapshot2;
                }
                if (playlistSnapshot == null) {
                    ErrorBlock errorBlock = new ErrorBlock(source, this.onRetry, (byte) 3);
                    Layout2.addChild(layout, null, new ComposableBlock(1663492565, true, errorBlock), 3);
                    return unit;
                }
                UiBlock pageBlock = new UiBlock(playlistSnapshot, list, (byte) 4);
                Layout2.addChild(layout, "head", new ComposableBlock(277261164, true, pageBlock), 2);
                // Example: a limit of 20 over 50 kept tracks adds a song section of the first 20,
                // with the playing track's id or null when none is current; the actions block
                // still gets the full list of 50.
                int downloadedTrackTitles = ((Number) floatState.getValue()).intValue();
                if (downloadedTrackTitles > 0) {
                    List<ActionEntry> firstTracks = CollectionOps.takeFirst(list, downloadedTrackTitles);
                    Track current = ((CurrentTrackHolder) floatState2.getValue()).current();
                    SongListComposables.addSongSection(layout, firstTracks, current != null ? current.trackId : null, ((CurrentTrackHolder) floatState2.getValue()).currentContext(), "t", new SongActionsBlock(playerController, list, (byte) 0));
                }
                // Only the Integer.MAX_VALUE limit appends the fallback colophon; any smaller
                // positive limit ends after the rows.
                if (downloadedTrackTitles == Integer.MAX_VALUE) {
                    Layout2.addChild(layout, "colophon", ResultUtils.fallbackColophon, 2);
                    return unit;
                }
            } else if (source instanceof Present) {
                PlaylistData report = (PlaylistData) ((Present) source).value;
                StateValue floatState3 = this.labelMap;
                // str2 is the label stored for the key in labelMap, falling back to the report's
                // own meta title.
                String str2 = (String) MapLookups.getOrNull(str, (Map) floatState3.getValue());
                if (str2 == null) {
                    str2 = report.meta.title;
                }
                String str3 = str2;
                // The header's title replaces str2 only when labelMap has no entry for
                // CacheKey(key), a header exists and its title is non-null. Example: labelMap
                // empty, meta title A, header title B gives str3 = B while str2 stays A; both are
                // passed to PlaylistContent.
                if (((Map) floatState3.getValue()).containsKey(new CacheKey(str)) || header == null || (str3 = header.title) == null) {
                    str3 = str2;
                }
                PlaylistContent content = new PlaylistContent(header, report, this.selected, this.sorted, this.query, this.entries, str3, this.enabledFlag, this.hasMatches, this.ready, this.coroutine, this.visible, this.dismissed, this.scope, str, this.actions, playerController, this.pager, str2);
                Layout2.addChild(layout, "head", new ComposableBlock(1549892561, true, content), 2);
                int firstFile = ((Number) floatState.getValue()).intValue();
                if (firstFile > 0) {
                    // The order control appears only for more than one entry, while the ready flow
                    // is not enabled and enabledFlag is false.
                    if (this.entries.size() > 1 && !Flows.isEnabled(this.ready) && !((Boolean) this.enabledFlag.getValue()).booleanValue()) {
                        OrderBlock orderBlock = new OrderBlock(this.listener, (byte) 0);
                        Layout2.addChild(layout, "order", new ComposableBlock(217101247, true, orderBlock), 2);
                    }
                    // The empty item needs both no query and no entries, so an active query with
                    // zero entries shows nothing here.
                    if (this.query == null && this.entries.isEmpty()) {
                        Layout2.addChild(layout, "empty", ResultUtils.emptyItem, 2);
                    }
                    // hasMatches holds a String, not a Boolean; the not-found block receives that
                    // state itself and is added only while enabledFlag is on, its text is
                    // non-blank and results is empty.
                    if (((Boolean) this.enabledFlag.getValue()).booleanValue() && !StringSearch.isBlank((String) this.hasMatches.getValue()) && this.results.isEmpty()) {
                        ScreenContentLambda notFoundBlock = new ScreenContentLambda(this.hasMatches, (byte) 0);
                        Layout2.addChild(layout, "not_found", new ComposableBlock(704174973, true, notFoundBlock), 2);
                    }
                    if (!this.results.isEmpty()) {
                        // With the ready flow enabled and expanded set, rows go through
                        // addChildInternal with an explicit count, row adapter and divider;
                        // otherwise they use the same song section as the UserMessage branch. Both
                        // cap the rows at the limit but give the row blocks the whole results
                        // list.
                        if (Flows.isEnabled(this.ready) && this.expanded) {
                            List firstFile2 = CollectionOps.takeFirst(this.results, firstFile);
                            RowFactory rowFactory = new RowFactory((byte) 5);
                            int size = firstFile2.size();
                            RowAdapter adapter = new RowAdapter(rowFactory, firstFile2, (byte) 6);
                            Divider divider = new Divider((byte) 4, firstFile2, false);
                            SongRowsBlock songRowsBlock = new SongRowsBlock(firstFile2, this.coroutine, this.scope, this.key, this.controller, this.results);
                            layout.addChildInternal(size, adapter, divider, new ComposableBlock(2039820996, true, songRowsBlock));
                        } else {
                            List firstFile3 = CollectionOps.takeFirst(this.results, firstFile);
                            Track current2 = ((CurrentTrackHolder) floatState2.getValue()).current();
                            SongListComposables.addSongSection(layout, firstFile3, current2 != null ? current2.trackId : null, ((CurrentTrackHolder) floatState2.getValue()).currentContext(), "t", new SongActionsBlock(playerController, this.results, (byte) 1));
                        }
                    }
                    // At the Integer.MAX_VALUE limit a query gives the more-progress footer, while
                    // no query gives the optional credit block and then the colophon.
                    if (firstFile == Integer.MAX_VALUE) {
                        if (this.query != null) {
                            SongListLambda songListLambda = new SongListLambda(this.footer, this.entries, this.banner, report);
                            Layout2.addChild(layout, "more_progress", new ComposableBlock(1434785562, true, songListLambda), 2);
                        }
                        if (this.query == null) {
                            String str4 = report.credit;
                            if (str4 != null) {
                                CopyrightBlock copyrightBlock = new CopyrightBlock(str4, (byte) 2);
                                Layout2.addChild(layout, null, new ComposableBlock(-19244007, true, copyrightBlock), 3);
                            }
                            Layout2.addChild(layout, "colophon", ResultUtils.colophon, 2);
                            return unit;
                        }
                    }
                }
            } else {
                // Any source other than Absent, UserMessage or Present reaches BranchGuard.fail;
                // if that returns, the method yields null rather than unit.
                BranchGuard.fail();
                return null;
            }
        }
        // Every other path that did not return early ends here with unit, so callers get unit for
        // all handled sources.
        return unit;
    }
}

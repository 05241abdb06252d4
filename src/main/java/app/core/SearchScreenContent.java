/*
 * Builds the items of the search screen's lazy list inside a ComponentScope. A header item always
 * comes first, then exactly one of three modes: a results query shows results and sources, a
 * non-empty typed query shows suggestions, and otherwise a browse layout shows recents, a keyed
 * list, discover plays and content that depends on the metadata state. invoke returns Unit, except
 * that an unknown metadata state ends it with null.
 */
package app.core;

import java.util.ArrayList;
import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlinx.coroutines.CoroutineScope;

public final class SearchScreenContent implements Lambda1 {
    public final CoroutineScope paging;
    public final boolean isCompact;
    public final AppContainer listener;
    public final Callback decorator;
    public final boolean isWide;
    public final MutableValueState suggestQuery;
    public final MetadataSource state;
    public final Marker15 scrollState;
    public final TasteProfile recentsSource;
    public final ActionFlow actions;
    public final MutableValueState pinnedSection;
    public final ObservedState recentItems;
    public final MutableValueState preferences;
    public final PlayerController clickHandler;
    public final MutableValueState searchQuery;
    public final MutableValueState discoverState;
    public final BoundsRef[] sections;
    public final ObservedState queryState;
    public final LazyListState scrollPosition;
    public final ThemeSpec theme;
    public final MutableValueState resultsQuery;
    public final MutableValueState bookmarks;
    public final MutableValueState playlists;
    public final DataSourceHandle dataSource;
    public final MutableValueState playsSource;

    public SearchScreenContent(MetadataSource metadataSource, ObservedState valueState, boolean z, boolean z2, ThemeSpec themeSpec, BoundsRef[] trackArr, MutableValueState searchQuery, MutableValueState resultsQuery, MutableValueState suggestQuery, DataSourceHandle dataSourceHandle, CoroutineScope launchScope, AppContainer appContainer, ActionFlow actionFlow, Marker15 marker15, MutableValueState pinnedSection, MutableValueState playlists, MutableValueState preferences, MutableValueState bookmarks, MutableValueState recentItems, TasteProfile tasteProfile, LazyListState scrollPosition, PlayerController playerController, MutableValueState discoverState, MutableValueState playsSource, Callback callback) {
        this.state = metadataSource;
        this.queryState = valueState;
        this.isCompact = z;
        this.isWide = z2;
        this.theme = themeSpec;
        this.sections = trackArr;
        this.searchQuery = searchQuery;
        this.resultsQuery = resultsQuery;
        this.suggestQuery = suggestQuery;
        this.dataSource = dataSourceHandle;
        this.paging = launchScope;
        this.listener = appContainer;
        this.actions = actionFlow;
        this.scrollState = marker15;
        this.pinnedSection = pinnedSection;
        this.playlists = playlists;
        this.preferences = preferences;
        this.bookmarks = bookmarks;
        this.recentItems = recentItems;
        this.recentsSource = tasteProfile;
        this.scrollPosition = scrollPosition;
        this.clickHandler = playerController;
        this.discoverState = discoverState;
        this.playsSource = playsSource;
        this.decorator = callback;
    }

    @Override
    public final Object invoke(Object obj) {
        // Each addChild call appends one keyed item whose content is wrapped in a
        // ComposableLambdaImpl with its own fixed key number.
        ComponentScope componentScope = (ComponentScope) obj;
        // The header gets the query states, data source, coroutine scope and action flow it needs
        // to change the values that choose the mode below.
        SearchHeaderContent searchHeaderContent = new SearchHeaderContent(this.queryState, this.isCompact, this.isWide, this.theme, this.sections, this.searchQuery, this.resultsQuery, this.suggestQuery, this.dataSource, this.paging, this.listener, this.actions, this.scrollState, this.pinnedSection, this.playlists, this.preferences);
        ComposableLambdaImpl composableLambdaImpl = new ComposableLambdaImpl(257700771, true, searchHeaderContent);
        ComponentScope.addChild(componentScope, "head", composableLambdaImpl, 2);
        // A non-null results query takes precedence over the typed text and suppresses all browse
        // content.
        String str = (String) this.resultsQuery.getValue();
        if (str != null) {
            // The results item key is built from both the results query and the current suggest
            // query.
            String format = MessageFormat2.format("results:", str, ":", (String) this.suggestQuery.getValue());
            ResultsContent resultsContent = new ResultsContent(str, this.suggestQuery, (byte) 1);
            ComposableLambdaImpl composableLambdaImpl2 = new ComposableLambdaImpl(-890024789, true, resultsContent);
            ComponentScope.addChild(componentScope, format, composableLambdaImpl2, 2);
            // The sources item is keyed by the query alone, e.g. "jazz" gives "sources:jazz".
            String m = "sources:".concat(str);
            SourcesContent sourcesContent = new SourcesContent(str, (byte) 4);
            ComposableLambdaImpl composableLambdaImpl3 = new ComposableLambdaImpl(2025090068, true, sourcesContent);
            ComponentScope.addChild(componentScope, m, composableLambdaImpl3, 2);
        } else if (((String) this.searchQuery.getValue()).length() > 0) {
            SectionContent sectionContent = new SectionContent(this.searchQuery, this.resultsQuery, this.suggestQuery, this.dataSource, this.paging, this.listener, this.bookmarks, (byte) 3);
            ComposableLambdaImpl composableLambdaImpl4 = new ComposableLambdaImpl(1072109858, true, sectionContent);
            ComponentScope.addChild(componentScope, "suggest", composableLambdaImpl4, 2);
        } else {
            // Browse mode: the recent section is added only when the recent list is non-empty.
            ObservedState valueState = this.recentItems;
            if (!((List) valueState.getValue()).isEmpty()) {
                SectionContent sectionContent2 = new SectionContent(this.searchQuery, this.resultsQuery, this.suggestQuery, this.dataSource, this.paging, this.listener, valueState, (byte) 4);
                ComposableLambdaImpl composableLambdaImpl5 = new ComposableLambdaImpl(-2020083321, true, sectionContent2);
                ComponentScope.addChild(componentScope, "recent", composableLambdaImpl5, 2);
            }
            // This item always appears in browse mode, under the empty-string key.
            LazyListContent lazyListContent = new LazyListContent(this.recentsSource, this.scrollPosition, this.searchQuery, this.resultsQuery, this.suggestQuery, this.dataSource, this.paging, this.listener, this.clickHandler);
            ComposableLambdaImpl composableLambdaImpl6 = new ComposableLambdaImpl(569532802, true, lazyListContent);
            ComponentScope.addChild(componentScope, "", composableLambdaImpl6, 2);
            ObservedState discover = this.discoverState;
            PlaysSnapshot playsSnapshot = (PlaysSnapshot) discover.getValue();
            // Prefer the snapshot's items; fall back to the ten most recent plays
            ArrayList arrayList = null;
            if (playsSnapshot != null) {
                arrayList = playsSnapshot.items;
                // An empty snapshot list is handled like a missing snapshot, so the fallback below
                // runs.
                if (arrayList.isEmpty()) {
                    arrayList = null;
                }
            }
            if (arrayList == null) {
                // Takes at most the first ten play stats and keeps only their tracks: 25 plays
                // yield 10 tracks, 3 plays yield 3.
                Iterable firstN = IterableOps.firstN((List) this.playsSource.getValue(), 10);
                arrayList = new ArrayList(CollectionOps.capacityFor(firstN, 10));
                for (TrackPlayStat trackPlayStat : (Iterable<TrackPlayStat>) firstN) {
                    arrayList.add(trackPlayStat.track);
                }
            }
            // The discover section is skipped when neither the snapshot nor the plays supply any
            // track.
            if (!arrayList.isEmpty()) {
                SectionItems sectionItems = new SectionItems(arrayList, this.recentsSource, discover, (byte) 8);
                ComposableLambdaImpl composableLambdaImpl7 = new ComposableLambdaImpl(-1682574864, true, sectionItems);
                ComponentScope.addChild(componentScope, "ai_discover_plays", composableLambdaImpl7, 2);
            }
            Absent loadingState = Absent.INSTANCE;
            MetadataSource metadataSource = this.state;
            // While metadata is loading, only a 220-unit spacer takes the place of the browse
            // content.
            if (LayoutHelper.equalsNullSafe(metadataSource, loadingState)) {
                DelayUtils.addSpacer(componentScope, 220.0f, 4);
            } else {
                if (metadataSource instanceof UserMessage) {
                    // A failed load shows failure content built from the metadata state and the
                    // decorator callback.
                    FailedContent failedContent = new FailedContent(metadataSource, this.decorator, (byte) 6);
                    ComposableLambdaImpl composableLambdaImpl8 = new ComposableLambdaImpl(525841473, true, failedContent);
                    ComponentScope.addChild(componentScope, "failed", composableLambdaImpl8, 2);
                } else if (metadataSource instanceof Present) {
                    BrowseResult browseResult = (BrowseResult) ((Present) metadataSource).value;
                    if (!browseResult.waysIn.isEmpty()) {
                        // The Ways In shelf is added as a single carousel section, and only when
                        // the result has entries for it.
                        LayoutHelper.addSectionsToLazyList(componentScope, CollectionOps.singletonList(new ShelfSection("Ways In", browseResult.waysIn, "Explore", LayoutStyle.CAROUSEL, false, 48)), 28.0f, null, false, 28);
                    }
                    // Main items go in next, with clicks routed through a ToggleNavigator over the
                    // player controller, and the colophon item always closes the list.
                    LayoutHelper.addSectionsToLazyList(componentScope, browseResult.mainItems, 0.0f, new ToggleNavigator(this.clickHandler, (byte) 16), false, 18);
                    ComponentScope.addChild(componentScope, "colophon", SearchComposables.colophon, 2);
                } else {
                    // Any other metadata state is reported through Logger3.fail, and invoke
                    // returns null instead of Unit.
                    Logger3.fail();
                    return null;
                }
            }
        }
        return Unit.INSTANCE;
    }
}

package app.core;

import java.util.ArrayList;
import java.util.List;

import kotlin.Unit;

/**
 * The Discover tab's search page (NavTreeKt.DrawIcon's SearchDestination, what MainScreen opens for a
 * launch's aether.search_query): the query field, the submitted search and its results. The pieces are
 * written after HomeScreenKt, which stays left out (its explore backdrop, taste profile, home refresh,
 * mood and banner rows, search dialog and its lazy-list content need about 300 names nobody has yet):
 * HomeScreen's query states and its watch on the search a launch asks for, SearchResults' load and
 * its sections, and submitSearch. The page's header item (its SearchHeaderContent) and the song and
 * card rows (its Equality.songList / cardRow) have no body anywhere; they are written here from those
 * callers; its header is ActionButtonsKt.SearchBar (the field with its "Songs, artists, albums" hint and Clear).
 */
public final class SearchScreens {
    private SearchScreens() {
    }

    /** HomeScreen(changed, composer), the search part. */
    public static final void Search(int changed, Composer composer) {
        ComposerImpl impl = (ComposerImpl) composer;
        impl.startRestartGroup(1922741854);
        if (impl.shouldExecute(changed & 1, changed != 0)) {
            // HomeScreen's "playerController" local is the ChartController MainScreen provides: its
            // eventSink (the PagerState) holds the search a launch asked for.
            ChartController chart = (ChartController) impl.consume(MainScreenKt.defaultShape);
            AppContainer container = chart.getContext();
            Object empty = UiComposerDefaults.EMPTY;
            Object scopeState = impl.rememberedValue();
            if (scopeState == empty) {
                scopeState = MathUtils.rememberScope(impl);
                impl.updateRememberedValue(scopeState);
            }
            LayoutProvider scope = (LayoutProvider) scopeState;
            // Query input, submitted query and selected filter (HomeScreen keeps them saveable).
            Object inputInit = impl.rememberedValue();
            if (inputInit == empty) {
                inputInit = StateFactory.mutableStateOf("");
                impl.updateRememberedValue(inputInit);
            }
            ParcelableState queryInput = (ParcelableState) inputInit;
            Object submittedInit = impl.rememberedValue();
            if (submittedInit == empty) {
                submittedInit = StateFactory.mutableStateOf(null);
                impl.updateRememberedValue(submittedInit);
            }
            ParcelableState submittedQuery = (ParcelableState) submittedInit;
            Object filterInit = impl.rememberedValue();
            if (filterInit == empty) {
                filterInit = StateFactory.mutableStateOf(null);
                impl.updateRememberedValue(filterInit);
            }
            ParcelableState selectedFilter = (ParcelableState) filterInit;
            String asked = (String) chart.getEventSink().searchQuery.getValue();
            boolean watchChanged = impl.changed(chart) | impl.changed(queryInput) | impl.changed(submittedQuery) | impl.changed(selectedFilter) | impl.changedInstance(scope) | impl.changedInstance(container);
            Object watch = impl.rememberedValue();
            if (watchChanged || watch == empty) {
                watch = new PlaybackWatchTask(chart, scope, queryInput, submittedQuery, selectedFilter, container, null);
                impl.updateRememberedValue(watch);
            }
            // This watcher restarts whenever the asked search changes.
            MathUtils.launchedEffect(impl, watch, asked);
            impl.startLayoutNode(Padding.FILL_MAX_SIZE);
            searchHeader(impl, scope, queryInput, submittedQuery, selectedFilter, container);
            // The results show for the submitted query (HomeScreen's content: its "results:" item).
            String submitted = (String) submittedQuery.getValue();
            if (submitted != null) {
                impl.startReplaceGroup(-890024789);
                SearchResults(submitted, (String) selectedFilter.getValue(), new FilterSelect(selectedFilter), impl, 0);
                impl.endGroup(false);
            } else {
                impl.startReplaceGroup(1072109858);
                impl.endGroup(false);
            }
            impl.end(true);
        } else {
            impl.skipToGroupEnd();
        }
        RestartScope restartScope = impl.endRestartGroup();
        if (restartScope != null) {
            restartScope.block = (kotlin.jvm.functions.Function2<Object, Object, Object>) (c, i) -> {
                Search(changed | 1, (Composer) c);
                return Unit.INSTANCE;
            };
        }
    }

    /**
     * The page's header: ActionButtonsKt's search bar over the page's query (its hint while empty, Clear while
     * not), whose keyboard's Search key submits the typed query; a press on the bar focuses its field.
     */
    private static void searchHeader(ComposerImpl impl, LayoutProvider scope, ParcelableState queryInput, ParcelableState submittedQuery,
            ParcelableState selectedFilter, AppContainer container) {
        String text = (String) queryInput.getValue();
        ComposeFunction onValueChange = new ComposeFunction() {
            @Override
            public Object invoke(Object value) {
                queryInput.setValue(value);
                return Unit.INSTANCE;
            }
        };
        ComposeFunction onSearch = new ComposeFunction() {
            @Override
            public Object invoke(Object query) {
                submitSearch(scope, queryInput, submittedQuery, selectedFilter, container, (String) query);
                return Unit.INSTANCE;
            }
        };
        Object focus = impl.rememberedValue();
        if (focus == EmptyValues.EMPTY) {
            focus = new FocusRequester();
            impl.updateRememberedValue(focus);
        }
        ActionButtonsKt.SearchBar(text, onValueChange, onSearch, Padding.fillMaxWidth(ModifierCompanion.INSTANCE, 1.0F), false,
                (FocusRequester) focus, null, null, null, impl, 0);
    }

    /** The search's results for query: a spinner while loading, an error with Try Again, or the page's sections. */
    public static final void SearchResults(String query, String filterId, ComposeFunction onFilterSelected, Composer composer, int changed) {
        ComposerImpl impl = (ComposerImpl) composer;
        impl.startRestartGroup(-1993204789);
        int dirty = changed | (impl.changed(query) ? 4 : 2) | (impl.changed(filterId) ? 32 : 16) | (impl.changedInstance(onFilterSelected) ? 256 : 128);
        if (impl.shouldExecute(dirty & 1, (dirty & 0x93) != 146)) {
            ChartController chart = (ChartController) impl.consume(MainScreenKt.defaultShape);
            MediaSource source = chart.getContext().dataSources.getMainSource();
            Object empty = UiComposerDefaults.EMPTY;
            boolean queryChanged = (dirty & 0xe) == 4;
            Object filtersState = impl.rememberedValue();
            // The filter list resets to empty whenever the query changes, so filters left from an
            // earlier query can never match filterId.
            if (queryChanged || filtersState == empty) {
                filtersState = StateFactory.mutableStateOf(new ArrayList());
                impl.updateRememberedValue(filtersState);
            }
            ParcelableState filters = (ParcelableState) filtersState;
            SearchFilter searchFilter = null;
            for (Object candidate : (List) filters.getValue()) {
                if (((SearchFilter) candidate).id.equals(filterId)) {
                    searchFilter = (SearchFilter) candidate;
                    break;
                }
            }
            SearchFilter chosen = searchFilter;
            PageParts.Load load = PageParts.Load.remember(impl);
            boolean loaderChanged = queryChanged | impl.changedInstance(chosen) | impl.changedInstance(source);
            // The cache key joins the query and the selected filter's param ("search:jazz:p1"); the
            // search runs again when it changes.
            load.launch(impl, "search:" + query + ":" + (chosen != null ? chosen.param : null), loaderChanged,
                    () -> PageLoadTask.search(query, chosen, source, load.answer));
            load.show(impl, Padding.fillMaxWidth(ModifierCompanion.INSTANCE, 1.0F), value -> {
                SearchResult page = (SearchResult) value;
                // The page's filters become the ones a chosen filter id is looked up in.
                if (!page.filters.equals(filters.getValue())) {
                    MathUtils.sideEffect(() -> {
                        filters.setValue(page.filters);
                        return Unit.INSTANCE;
                    }, impl);
                }
                results(impl, chart, page, chosen);
                return Unit.INSTANCE;
            });
        } else {
            impl.skipToGroupEnd();
        }
        RestartScope restartScope = impl.endRestartGroup();
        if (restartScope != null) {
            restartScope.block = (kotlin.jvm.functions.Function2<Object, Object, Object>) (c, i) -> {
                SearchResults(query, filterId, onFilterSelected, (Composer) c, changed | 1);
                return Unit.INSTANCE;
            };
        }
    }

    /** The page's sections: Songs, then Artists, Albums, Videos, Playlists, and Podcasts with episodes. */
    private static void results(ComposerImpl impl, ChartController chart, SearchResult page, SearchFilter searchFilter) {
        List results = page.items;
        // Expanded starts true only when a filter is selected, and resets on a new page.
        boolean expandedChanged = impl.changed(page);
        Object expandedState = impl.rememberedValue();
        if (expandedChanged || expandedState == UiComposerDefaults.EMPTY) {
            expandedState = StateFactory.mutableStateOf(searchFilter != null);
            impl.updateRememberedValue(expandedState);
        }
        ParcelableState expanded = (ParcelableState) expandedState;
        ArrayList songs = new ArrayList<>();
        ArrayList videos = new ArrayList<>();
        ArrayList episodes = new ArrayList<>();
        ArrayList artists = new ArrayList<>();
        ArrayList albums = new ArrayList<>();
        ArrayList playlists = new ArrayList<>();
        ArrayList podcasts = new ArrayList<>();
        for (Object result : results) {
            if (result instanceof Track) {
                MediaKind kind = ((Track) result).kind;
                // Both MUSIC_VIDEO and VIDEO entries go to the Videos row.
                if (kind == MediaKind.SONG) {
                    songs.add(result);
                } else if (kind == MediaKind.MUSIC_VIDEO || kind == MediaKind.VIDEO) {
                    videos.add(result);
                } else if (kind == MediaKind.EPISODE) {
                    episodes.add(result);
                }
            } else if (result instanceof MediaId) {
                artists.add(result);
            } else if (result instanceof SongCollection) {
                albums.add(result);
            } else if (result instanceof ResourceRef) {
                playlists.add(result);
            } else if (result instanceof ExternalRef) {
                podcasts.add(result);
            }
        }
        // The empty message shows only when the page has no items.
        if (results.isEmpty()) {
            impl.startReplaceGroup(-492146466);
            Text.text("Nothing By That Name", TextStyles.TITLE_MEDIUM, null, 0L, null, 0, impl, 0, 0);
            Text.text("Try fewer words, or another spelling.", TextStyles.BODY_MEDIUM, null, 0L, null, 0, impl, 0, 0);
            impl.endGroup(false);
            return;
        }
        impl.startReplaceGroup(-491942517);
        // Expanded shows every song; collapsed shows the first 5.
        boolean open = (Boolean) expanded.getValue();
        section(impl, chart, "Songs", open || songs.size() <= 5 ? songs : new ArrayList(songs.subList(0, 5)), true);
        // "More" shows while collapsed with over five songs. HomeScreenKt's More also fetches the next
        // page while expanded; no source here offers one (MusicRepository.search answers no
        // continuation), so it only expands the list.
        if (!open && songs.size() > 5) {
            impl.startReplaceGroup(-490800539);
            Callback more = () -> {
                expanded.setValue(true);
                return Unit.INSTANCE;
            };
            Text.text("More songs", TextStyles.LABEL_LARGE, Modifier2.clickable(ModifierCompanion.INSTANCE, true, null, more), 0L, null, 0, impl, 0, 0);
            impl.endGroup(false);
        } else {
            impl.startReplaceGroup(-489624275);
            impl.endGroup(false);
        }
        section(impl, chart, "Artists", artists, false);
        section(impl, chart, "Albums", albums, false);
        section(impl, chart, "Videos", videos, true);
        section(impl, chart, "Playlists", playlists, false);
        ArrayList shows = new ArrayList<>(podcasts);
        shows.addAll(episodes);
        section(impl, chart, "Podcasts", shows, false);
        impl.endGroup(false);
    }

    /**
     * A titled section of rows, or nothing for an empty list. A track row plays the section's list
     * from that track (ChartController.enqueueAt); another item opens its page (handleEvent).
     */
    private static void section(ComposerImpl impl, ChartController chart, String title, List items, boolean tracks) {
        if (items.isEmpty()) {
            impl.startReplaceGroup(-489602451);
            impl.endGroup(false);
            return;
        }
        impl.startReplaceGroup(-491157349);
        Text.text(title, TextStyles.TITLE_LARGE, null, 0L, null, 1, impl, 0, 0);
        if (tracks) {
            PageParts.songs(impl, chart, items, title);
        } else {
            for (Object value : items) {
                TitledItem item = (TitledItem) value;
                Callback onClick = () -> {
                    chart.handleEvent(item);
                    return Unit.INSTANCE;
                };
                PageParts.row(impl, item, item.getTitle(), subtitle(item, title), onClick);
            }
        }
        impl.endGroup(false);
    }

    /** A track's artists joined with commas; another item's kind label (the section's title, singular). */
    private static String subtitle(TitledItem item, String title) {
        if (item instanceof Track) {
            Track track = (Track) item;
            return track.artists.isEmpty() ? null : track.getArtistNames();
        }
        return title.substring(0, title.length() - 1);
    }

    /**
     * Blank queries are ignored. Otherwise the state is updated (the filter cleared, so the new
     * query's results start unfiltered) and the query is recorded in the search history in the
     * background (SearchTask kind 2, as HomeScreenKt does). HomeScreenKt also hides the keyboard;
     * the stand-in device has none.
     */
    public static final void submitSearch(LayoutProvider scope, SettableValue input, SettableValue submitted, SettableValue filter, AppContainer appContainer, String query) {
        if (StringOpsKt.isBlank(query)) {
            return;
        }
        input.setValue(query);
        submitted.setValue(query);
        filter.setValue(null);
        CollectionUtils.launch(scope, null, new SearchTask(appContainer, query, null, (byte) 2), 3);
    }

    /** onFilterSelected: keeps the chosen filter's id (also ResultsContent's). */
    static final class FilterSelect implements ComposeFunction {
        private final SettableValue selectedFilter;

        FilterSelect(SettableValue selectedFilter) {
            this.selectedFilter = selectedFilter;
        }

        @Override
        public Object invoke(Object filterId) {
            this.selectedFilter.setValue(filterId);
            return Unit.INSTANCE;
        }
    }
}

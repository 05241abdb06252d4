/*
 * A single Function1 class that carries two unrelated callbacks, chosen by classId, which each
 * constructor fixes. Variant 0 reacts to a LoadEvent by syncing playback state, and variant 1
 * fills a ComponentScope with the library list. Both keep their captured objects in the same nine
 * untyped fields, and invoke casts them back to the types the matching constructor took, so what
 * each field means depends on classId. Either variant returns Unit.
 */
package app.core;

import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class FeedRenderLambda implements Function1 {
    // Selects which of the two lambda bodies in invoke runs.
    public final byte classId;
    /**
     * Holds the first captured object, a SelectionState for variant 0 or a SectionGroup for
     * variant 1; the fields below are reused across variants in the same way.
     */
    public final Object subject;
    public final Object model;
    public final boolean enabled;
    public final Object data;
    public final Object config;
    public final Object navigator;
    public final Object tracker;
    public final Object callback;
    public final Object handler;

    /**
     * Builds variant 0, so invoke then expects a LoadEvent argument.
     */
    public FeedRenderLambda(SelectionState state, boolean enabled, ViewModel vm, TextFieldValue repo, Settings2 settings2, OffsetMapper nav, Tracker trackerService, LayoutProvider layoutProvider, Dispatcher2 state2) {
        this.classId = 0;
        this.subject = state;
        this.enabled = enabled;
        this.model = vm;
        this.data = repo;
        this.config = settings2;
        this.navigator = nav;
        this.tracker = trackerService;
        this.callback = layoutProvider;
        this.handler = state2;
    }

    @Override
    public final Object invoke(Object obj) {
        LoadEvent event;
        ComposableLambdaImpl content;
        byte id = this.classId;
        Unit unit = Unit.INSTANCE;
        Object handler = this.handler;
        Object callback = this.callback;
        Object tracker = this.tracker;
        Object navigator = this.navigator;
        Object config = this.config;
        Object data = this.data;
        Object model = this.model;
        boolean enabled = this.enabled;
        Object subject = this.subject;
        switch (id) {
            case 0:
                SelectionState state = (SelectionState) subject;
                ViewModel vm = (ViewModel) model;
                TextFieldValue repo = (TextFieldValue) data;
                Settings2 settings2 = (Settings2) config;
                OffsetMapper nav = (OffsetMapper) navigator;
                Tracker trackerService = (Tracker) tracker;
                LayoutProvider layoutProvider = (LayoutProvider) callback;
                Dispatcher2 state2 = (Dispatcher2) handler;
                event = (LoadEvent) obj;
                // Nothing happens when the event's playing flag already matches the state, so
                // repeated events with the same flag are ignored.
                if (state.isPlaying() != event.isPlaying()) {
                    boolean playing = event.isPlaying();
                    state.playing.setValue(playing);
                    // Start runs only when the state reports playing after the update and enabled
                    // is true. Every other case, including a playing event on a disabled instance,
                    // runs stop.
                    if (state.isPlaying() && enabled) {
                        FeedActions.start(vm, state, repo, settings2, nav);
                    } else {
                        FeedActions.stop(state);
                    }
                    // A background task for the current page is launched only on a switch to
                    // playing and only when a page is present.
                    if (event.isPlaying()) {
                        Page currentPage = state.getCurrentPage();
                        if (currentPage != null) {
                            Launcher.launch(
                                layoutProvider,
                                null,
                                new AetherTask(state2, repo, state, currentPage, nav, null, (byte) 4),
                                3
                            );
                        }
                    }
                    // On a switch to not playing, the tracker's cancel is called with null.
                    if (!event.isPlaying()) {
                        trackerService.cancel(null);
                    }
                }
                return unit;
            // Variant 1, taking a ComponentScope. The header items are added first in every case,
            // so the header appears even while collapsed or with no items.
            default:
                ComponentScope scope = (ComponentScope) obj;
                SectionGroup sections = (SectionGroup) subject;
                List items = (List) model;
                List itemIds = (List) data;
                String query = (String) config;
                FolderFilter sort = (FolderFilter) navigator;
                AppContainer container = (AppContainer) tracker;
                Function1 openPlayback = (Function1) callback;
                PlayerController dispatcher = (PlayerController) handler;
                ComponentScope.addItem(scope, null, StateFactory.header, 3);
                Header hashKey = new Header(enabled, query, (byte) 3);
                content = new ComposableLambdaImpl(451026726, true, hashKey);
                ComponentScope.addItem(scope, null, content, 3);

                // A collapsed group shows only its empty state, and items and itemIds are not read
                // in that branch.
                if (!sections.expanded) {
                    content = new ComposableLambdaImpl(1781820421, true, new LibraryEmptyState(sections, (byte) 0));
                    ComponentScope.addItem(scope, null, content, 3);
                } else {
                    // Null items adds only a placeholder, while an empty list adds the empty
                    // placeholder and a colophon instead of any rows.
                    if (items == null) {
                        DelayUtils.addPlaceholder(scope, 0.5F, 1);
                    } else if (items.isEmpty()) {
                        ComponentScope.addItem(scope, null, StateFactory.emptyPlaceholder, 3);
                        ComponentScope.addItem(scope, "colophon", StateFactory.emptyColophon, 2);
                    } else {
                        // enabled chooses the top row: either keyed "all" with the folder filter,
                        // items and container, or keyed "here" with the query, filter and play
                        // callback.
                        if (enabled) {
                            content = new ComposableLambdaImpl(
                                -1980140575, true, new PlaybackScreenContent(sort, items, container, false, (byte) 6)
                            );
                            ComponentScope.addItem(scope, "all", content, 2);
                        } else {
                            content = new ComposableLambdaImpl(
                                482074744, true, new PlaybackScreenContent(query, sort, openPlayback, (byte) 7)
                            );
                            ComponentScope.addItem(scope, "here", content, 2);
                        }
                        TaggedFunction2 taggedFunc = new TaggedFunction2((byte) 7);
                        BatchViewModel2 batchViewModel =
                            new BatchViewModel2(taggedFunc, itemIds, (byte) 16);
                        // The row count comes from itemIds, not items, so one child is added per
                        // id and the renderer also receives itemIds.
                        int count = itemIds.size();
                        ItemTypeProvider provider = new ItemTypeProvider((byte) 15, itemIds, false);
                        ItemRenderer2 renderer = new ItemRenderer2(
                            itemIds, sort, openPlayback, dispatcher, (byte) 1
                        );
                        ComposableLambdaImpl itemLambda = new ComposableLambdaImpl(802480018, true, renderer);
                        scope.addChildInternal(count, batchViewModel, provider, itemLambda);
                        // The colophon is added after the rows so it comes last. It shares the
                        // "colophon" key with the empty case, which never runs in the same call.
                        ComponentScope.addItem(scope, "colophon", StateFactory.colophon, 2);
                    }
                }
                return unit;
        }
    }

    /**
     * Builds variant 1, so invoke then expects a ComponentScope argument.
     */
    public FeedRenderLambda(SectionGroup sections, List items, boolean enabled, List itemIds, String query, FolderFilter folderFilter, AppContainer container, Function1 onPlay, PlayerController dispatcher) {
        this.classId = 1;
        this.subject = sections;
        this.model = items;
        this.enabled = enabled;
        this.data = itemIds;
        this.config = query;
        this.navigator = folderFilter;
        this.tracker = container;
        this.callback = onPlay;
        this.handler = dispatcher;
    }
}

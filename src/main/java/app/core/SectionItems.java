/*
 * Implements one three-argument function whose behaviour each instance fixes through switchId.
 * Cases 0 to 12 and a default each cast the three captured values and the three call arguments to
 * their own types. Most cases are composable bodies that take a scope, a Composer and a changed
 * bitmask, and they skip their body with skipToGroupEnd when shouldRun declines. Case 2 is a
 * change handler that replaces one band in a list state, and case 10 is a measure function that
 * places a child inside an interpolated box. Callbacks passed to child composables are cached in
 * composer slots and rebuilt only when their inputs change.
 */
package app.core;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.List;

/**
 * Every field is final, so the captured values are fixed at construction and each invoke call on
 * one instance runs the same case.
 */
public final class SectionItems implements Function3 {

    /**
     * Values 0 to 12 select the matching case in invoke; any other value falls through to the
     * default case, which lists the export formats.
     */
    public final byte switchId;
    /**
     * The meaning and runtime type of first, second and third depend on switchId; invoke casts
     * them without checks, so a value of the wrong type fails with ClassCastException when that
     * case runs.
     */
    public final Object first;
    public final Object second;
    public final Object third;

    /**
     * Stores the captured values in argument order: obj as first, obj2 as second and obj3 as
     * third.
     */
    public SectionItems(Object obj, Object obj2, Object obj3, byte b) {
        this.switchId = b;
        this.first = obj;
        this.second = obj2;
        this.third = obj3;
    }

    // switchId selects which of the bodies below this instance runs
    @Override
    public final Object invoke(Object p0, Object p1, Object p2) {
        // Shared constants and the captured fields are read into locals once, before the switch,
        // so every case can use them.
        byte switchId = this.switchId;
        NodeFactory nodeConstructor = ComposeViewNode.CONSTRUCTOR;
        ModifierCompanion modifierCompanion = ModifierCompanion.INSTANCE;
        EmptyMarker emptyMarker = ComposerConstants.EMPTY;
        Unit unit = Unit.INSTANCE;
        Object third = this.third;
        Object second = this.second;
        Object first = this.first;
        // Each case returns Unit except case 10, which returns the result of measureScope.layout.
        switch (switchId) {
            case 0: {
                ScreenModel screenModel = (ScreenModel) first;
                AppContainer container = (AppContainer) second;
                SwipeAnimationState swipeState = (SwipeAnimationState) third;
                BoxScope2 boxScope2 = (BoxScope2) p0;
                Composer composer = (Composer) p1;
                int changedInt = (Integer) p2;
                // getClass on the scope only forces a NullPointerException when a null scope is
                // passed.
                boxScope2.getClass();
                // mayChange is false only when bit 4 of the changed mask is set and bit 0 is
                // clear. For changedInt 16 the masked value is 16, which gives false; for 17 or 0
                // it is 17 or 0, which gives true. shouldRun receives bit 0 and this flag, and a
                // false result skips the body through skipToGroupEnd. Every composable case below
                // repeats this check.
                boolean mayChange = (changedInt & 17) != 16;
                ComposerImpl composerImpl = (ComposerImpl) composer;
                if (composerImpl.shouldRun(changedInt & 1, mayChange)) {
                    Modifier modifier = BaseState.padding(Padding.base, 20.0f, 0.0f, 2);
                    // The non-short-circuit | makes all three change checks run on every pass,
                    // even after an earlier check reports a change.
                    boolean changedAny = composerImpl.changedInstance(screenModel) | composerImpl.changedInstance(container) | composerImpl.changed(swipeState);
                    // nextSlot returns the value cached at this position. A new callback is built
                    // and stored with updateValue only when an input changed or the slot still
                    // holds the empty marker, as on the first pass, so later passes with the same
                    // inputs reuse the same instance.
                    Object slot = composerImpl.nextSlot();
                    if (changedAny || slot == emptyMarker) {
                        slot = new SuspendLambda3(screenModel, container, swipeState, (byte) 8);
                        composerImpl.updateValue(slot);
                    }
                    // The cached lambda goes in as the Function1 parameter, so the renderer keeps
                    // receiving the same callback object until screenModel, container or
                    // swipeState changes.
                    EffectHelper.render(modifier, null, null, null, null, null, false, null, (Function1) slot, composerImpl, 0, 510);
                } else {
                    composerImpl.skipToGroupEnd();
                }
                return unit;
            }
            case 1: {
                ComposableContent content = (ComposableContent) first;
                String title = (String) second;
                String subtitle = (String) third;
                BoxScope2 boxScope2 = (BoxScope2) p0;
                Composer composer = (Composer) p1;
                int changedInt = (Integer) p2;
                boxScope2.getClass();
                boolean mayChange = (changedInt & 17) != 16;
                ComposerImpl composerImpl = (ComposerImpl) composer;
                if (composerImpl.shouldRun(changedInt & 1, mayChange)) {
                    ModifierCompanion companion = ModifierCompanion.INSTANCE;
                    Modifier modifier = Layouts.sized(Padding.all(companion, 1.0f), 1.0f);
                    CornerShape shape = BorderColors.b;
                    // The content lambda receives a modifier that clips to the BorderColors shape
                    // and adds black at alpha 0.09 with that same shape, and it is called with a
                    // changed value of 0.
                    content.invoke(DelayUtils.animate(AnimUtils.clipped(modifier, shape), 0.5f, ColorValue.withAlpha(0.09f, ColorValue.black), shape), composerImpl, Integer.valueOf(0));
                    MathUtils.spacer(composerImpl, Padding.height(companion, 10.0f));
                    // The cover-shadow modifier is keyed by "cover:" plus the title, so two items
                    // with the same title produce the same key.
                    Text.render(title, TextStyles.TITLE_LARGE, CoverModifiers.coverShadow(companion, StringHelper.concat("cover:", title), 6.0f, 3.0f, 5.0f, composerImpl, 224646, 32), 0L, new TextConfig(3),
                            2, composerImpl, 196608, 72);
                    // A subtitle that is null, empty or only whitespace is not drawn. Each branch
                    // opens a replace group with its own key, and the shared endReplaceGroup below
                    // closes whichever group was opened, which keeps the group structure balanced.
                    if (subtitle != null && !kotlin.text.StringsKt.isBlank(subtitle)) {
                        composerImpl.startReplaceGroup(-2001640552);
                        Text.render(subtitle, TextStyles.TITLE_SMALL, null, Color2.SECONDARY_TEXT, new TextConfig(3), 1, composerImpl, 196608, 68);
                    } else {
                        composerImpl.startReplaceGroup(-2001565594);
                    }
                    composerImpl.endReplaceGroup(false);
                } else {
                    composerImpl.skipToGroupEnd();
                }
                return unit;
            }
            case 2: {
                SettableValue filters = (SettableValue) first;
                Callback2 callback = (Callback2) second;
                IntState selectedIndex = (IntState) third;
                // In this case the three call arguments are not a scope and composer but an index,
                // a new value and a commit flag.
                int index = (Integer) p0;
                float value = (Float) p1;
                boolean commit = (Boolean) p2;
                // Reads the band at index from the current list and copies it with value
                // substituted through copyWith; an index outside the list throws from get before
                // any state is written.
                BiquadBand filter = BiquadBand.copyWith((BiquadBand) ((List) filters.getValue()).get(index), null, value, 0.0f, 11);
                // The list is copied, changed at one position and written back as a new instance
                // rather than mutated in place, so the list that filters held before is left as it
                // was. With three bands and index 1, only the middle band differs in the list that
                // is written.
                ArrayList list = ListUtils.copyToMutable((List) filters.getValue());
                list.set(index, filter);
                filters.setValue(list);
                ((IntStateHolder) selectedIndex).setValue(index);
                callback.onChanged(list, commit);
                return unit;
            }
            case 3: {
                LazyListState scrollState = (LazyListState) first;
                ClickAction onBack = (ClickAction) second;
                SettableValue state = (SettableValue) third;
                BoxScope boxScope = (BoxScope) p0;
                Composer composer = (Composer) p1;
                int changedInt = (Integer) p2;
                boxScope.getClass();
                boolean mayChange = (changedInt & 17) != 16;
                ComposerImpl composerImpl = (ComposerImpl) composer;
                if (composerImpl.shouldRun(changedInt & 1, mayChange)) {
                    Modifier modifier = ModifierDefaults.DEFAULT;
                    // Both callbacks below are cached against scrollState alone. The listener also
                    // captures state, but state is not part of its change check.
                    boolean changedScroll = composerImpl.changed(scrollState);
                    Object slot = composerImpl.nextSlot();
                    if (changedScroll || slot == emptyMarker) {
                        slot = new PlaybackStatsProvider(scrollState, (byte) 0);
                        composerImpl.updateValue(slot);
                    }
                    ClickAction clickAction = (ClickAction) slot;
                    boolean changedScrollAgain = composerImpl.changed(scrollState);
                    Object listenerSlot = composerImpl.nextSlot();
                    if (changedScrollAgain || listenerSlot == emptyMarker) {
                        listenerSlot = new ScrollStateListener(scrollState, state, (byte) 0);
                        composerImpl.updateValue(listenerSlot);
                    }
                    // BootScreen receives the default modifier, the two cached callbacks and
                    // onBack as given.
                    HomeScreenKt2.BootScreen(modifier, clickAction, (ClickAction) listenerSlot, onBack, composerImpl, 0);
                } else {
                    composerImpl.skipToGroupEnd();
                }
                return unit;
            }
            case 4: {
                LazyListState scrollState = (LazyListState) first;
                SettableValue selected = (SettableValue) second;
                ReadableValue items = (SettableValue) third;
                BoxScope boxScope = (BoxScope) p0;
                Composer composer = (Composer) p1;
                int changedInt = (Integer) p2;
                boxScope.getClass();
                boolean mayChange = (changedInt & 17) != 16;
                ComposerImpl composerImpl = (ComposerImpl) composer;
                if (composerImpl.shouldRun(changedInt & 1, mayChange)) {
                    // The carousel is emitted only while items holds a non-empty list; an empty
                    // list opens and closes an empty replace group with its own key.
                    if (!((List) items.getValue()).isEmpty()) {
                        composerImpl.startReplaceGroup(-1380400975);
                        List itemList = (List) items.getValue();
                        // selected must hold a String or null, because its value is cast directly.
                        String selectedValue = (String) selected.getValue();
                        boolean changedScroll = composerImpl.changed(scrollState);
                        Object slot = composerImpl.nextSlot();
                        if (changedScroll || slot == emptyMarker) {
                            slot = new PlaybackStatsProvider(scrollState, (byte) 1);
                            composerImpl.updateValue(slot);
                        }
                        ClickAction clickAction = (ClickAction) slot;
                        // The fade callback is keyed on selected alone, while the stats callback
                        // above is keyed on scrollState.
                        boolean changedSelected = composerImpl.changed(selected);
                        Object fadeSlot = composerImpl.nextSlot();
                        if (changedSelected || fadeSlot == emptyMarker) {
                            fadeSlot = new FadeController(selected, (byte) 7);
                            composerImpl.updateValue(fadeSlot);
                        }
                        HomeScreenKt2.CarouselSection(itemList, selectedValue, clickAction, (Function1) fadeSlot, composerImpl, 0);
                    } else {
                        composerImpl.startReplaceGroup(157448391);
                    }
                    composerImpl.endReplaceGroup(false);
                } else {
                    composerImpl.skipToGroupEnd();
                }
                return unit;
            }
            case 5: {
                List plays = (List) first;
                List tracks = (List) second;
                SettableValue state = (SettableValue) third;
                BoxScope boxScope = (BoxScope) p0;
                Composer composer = (Composer) p1;
                int changedInt = (Integer) p2;
                boxScope.getClass();
                boolean mayChange = (changedInt & 17) != 16;
                ComposerImpl composerImpl = (ComposerImpl) composer;
                if (composerImpl.shouldRun(changedInt & 1, mayChange)) {
                    int size = plays.size();
                    // Picks the label from the play count: 0 gives "0 plays", 1 gives "1 play",
                    // and any other size, such as 5, goes through Floats.format with the suffix "
                    // plays".
                    String playCount = size != 0 ? size != 1 ? Floats.format(plays.size(), " plays") : "1 play" : "0 plays";
                    Track firstTrack = (Track) ListUtils.firstOrNull(tracks);
                    ArtworkSource artwork;
                    // The header artwork comes from the first track. When the list is empty or
                    // that track has no artwork, ArtworkSource.EMPTY is used instead.
                    if (firstTrack == null || (artwork = firstTrack.artwork) == null) {
                        ArtworkSource.Companion.getClass();
                        artwork = ArtworkSource.EMPTY;
                    }
                    // At most three tracks become previews, so for a list of seven only the first
                    // three are mapped to TrackPreview objects. The capacity is the collection
                    // size when it is known and 10 otherwise.
                    Iterable iterable = ListUtils.take(tracks, 3);
                    int capacity = CollectionUtils.collectionSizeOrDefault(iterable, 10);
                    ArrayList previews = new ArrayList<>(capacity);
                    for (Track track : (Iterable<Track>) iterable) {
                        String trackTitle = track.title;
                        ArtworkSource trackArtwork = track.artwork;
                        previews.add(new TrackPreview(trackTitle, trackArtwork));
                    }
                    // The header's trailing content is a composable lambda with a fixed key that
                    // captures the full tracks list and state.
                    SongListComposables.playlistHeader("Listening History", playCount, artwork, previews, MathUtils.composableLambda(-147177747, new HistoryLambda(tracks, state, (byte) 0), composerImpl),
                            composerImpl, 24582);
                } else {
                    composerImpl.skipToGroupEnd();
                }
                return unit;
            }
            case 6: {
                FolderFilter filter = (FolderFilter) first;
                List folders = (List) third;
                AppContainer container = (AppContainer) second;
                BoxScope boxScope = (BoxScope) p0;
                Composer composer = (Composer) p1;
                int changedInt = (Integer) p2;
                boxScope.getClass();
                boolean mayChange = (changedInt & 17) != 16;
                ComposerImpl composerImpl = (ComposerImpl) composer;
                if (composerImpl.shouldRun(changedInt & 1, mayChange)) {
                    FolderFilter.Companion.getClass();
                    String summary;
                    // With the ALL filter, the summary is the sum of every folder's count, so
                    // counts of 4, 0 and 9 give the text for 13. Otherwise it is the number that
                    // countSelected returns, followed by " chosen".
                    if (LayoutHelper.equalsNullSafe(filter, FolderFilter.ALL)) {
                        Iterator iterator = folders.iterator();
                        int total = 0;
                        while (iterator.hasNext()) {
                            total += ((FolderCount) iterator.next()).count;
                        }
                        summary = Layouts.toText(total);
                    } else {
                        summary = Layouts.toText(Layouts.countSelected(folders, filter)).concat(" chosen");
                    }
                    FolderFilter.Companion.getClass();
                    FolderFilter all = FolderFilter.ALL;
                    // isAll and notAll are always opposite, and both go to the row as its two
                    // state flags.
                    boolean isAll = LayoutHelper.equalsNullSafe(filter, all);
                    boolean notAll = !LayoutHelper.equalsNullSafe(filter, all);
                    // The click callback depends only on container, so a change of filter or
                    // folders does not rebuild it.
                    boolean changedContainer = composerImpl.changedInstance(container);
                    Object slot = composerImpl.nextSlot();
                    if (changedContainer || slot == emptyMarker) {
                        slot = new ContainerLambda(container, (byte) 8);
                        composerImpl.updateValue(slot);
                    }
                    RowKit.checkRow("All Folders", summary, isAll, notAll, true, (ClickAction) slot, null, false, composerImpl, 14180358);
                } else {
                    composerImpl.skipToGroupEnd();
                }
                return unit;
            }
            case 7: {
                String path = (String) first;
                FolderFilter filter = (FolderFilter) second;
                Function1 onToggle = (Function1) third;
                BoxScope boxScope = (BoxScope) p0;
                Composer composer = (Composer) p1;
                int changedInt = (Integer) p2;
                boxScope.getClass();
                boolean mayChange = (changedInt & 17) != 16;
                ComposerImpl composerImpl = (ComposerImpl) composer;
                if (composerImpl.shouldRun(changedInt & 1, mayChange)) {
                    // Trailing slashes are removed before the last segment is taken, so
                    // "/music/rock/" and "/music/rock" give the same label. The inclusion and
                    // exclusion checks below still use the untrimmed path.
                    String trimmed = kotlin.text.StringsKt.trimEnd(path, '/');
                    String label = "All of ".concat(StringOpsKt.lastSegment('/', trimmed, trimmed));
                    boolean included = filter.isIncluded(path);
                    boolean excluded = filter.isExcluded(path);
                    // The toggle callback is keyed on both onToggle and path, because it captures
                    // both of them.
                    boolean changedAny = composerImpl.changed(onToggle) | composerImpl.changed(path);
                    Object slot = composerImpl.nextSlot();
                    if (changedAny || slot == emptyMarker) {
                        slot = new FolderLambda(onToggle, path, (byte) 0);
                        composerImpl.updateValue(slot);
                    }
                    RowKit.checkRow(label, null, included, excluded, true, (ClickAction) slot, null, false, composerImpl, 14180400);
                } else {
                    composerImpl.skipToGroupEnd();
                }
                return unit;
            }
            case 8: {
                List picks = (List) first;
                TasteProfile fallbackProfile = (TasteProfile) second;
                ReadableValue profileState = (SettableValue) third;
                BoxScope boxScope = (BoxScope) p0;
                Composer composer = (Composer) p1;
                int changedInt = (Integer) p2;
                boxScope.getClass();
                boolean mayChange = (changedInt & 17) != 16;
                ComposerImpl composerImpl = (ComposerImpl) composer;
                if (composerImpl.shouldRun(changedInt & 1, mayChange)) {
                    ProfileHolder holder = (ProfileHolder) profileState.getValue();
                    TasteProfile profile;
                    String summary;
                    // The summary line comes from the profile held in profileState when both the
                    // holder and its profile are non-null, and from fallbackProfile otherwise. On
                    // that second path fallbackProfile must not be null.
                    if (holder != null && (profile = holder.profile) != null) {
                        summary = profile.summaryLine;
                    } else {
                        summary = fallbackProfile.summaryLine;
                    }
                    ShelfStyle style = LayoutStyle.CAROUSEL;
                    // The section always uses the carousel style and the picks list as given; 48
                    // is a flag word passed to the MediaItem constructor.
                    LayoutHelper.renderSectionHeader(new MediaItem("AI Picks \u00b7 From Your Plays", picks, summary, style, false, 48), null, 0.0f, composerImpl, 0, 6);
                } else {
                    composerImpl.skipToGroupEnd();
                }
                return unit;
            }
            case 9: {
                RecommendationRowData rowData = (RecommendationRowData) first;
                Function1 onLabelClick = (Function1) second;
                ChartController player = (ChartController) third;
                BoxScope2 boxScope2 = (BoxScope2) p0;
                Composer composer = (Composer) p1;
                int changedInt = (Integer) p2;
                boxScope2.getClass();
                boolean mayChange = (changedInt & 17) != 16;
                ComposerImpl composerImpl = (ComposerImpl) composer;
                if (composerImpl.shouldRun(changedInt & 1, mayChange)) {
                    // This group wraps the whole label loop, so the number of rows inside it can
                    // vary between passes; it is closed right after the loop.
                    composerImpl.startReplaceGroup(19223977);
                    // Each label becomes a clickable row node holding the label text and a forward
                    // icon. The row's click callback is cached against onLabelClick and that
                    // label.
                    for (String label : (List<String>) rowData.labels) {
                        Modifier rowModifier = Padding.all(modifierCompanion, 1.0f);
                        boolean changedAny = composerImpl.changed(onLabelClick) | composerImpl.changed(label);
                        Object slot = composerImpl.nextSlot();
                        if (changedAny || slot == emptyMarker) {
                            slot = new FolderLambda(onLabelClick, label, (byte) 1);
                            composerImpl.updateValue(slot);
                        }
                        Modifier clickable = BaseState.padding(ComposeSections.clickableModifier(6, composerImpl, (ClickAction) slot, rowModifier), 0.0f, 11.0f, 1);
                        VerticalAlign alignment = Alignments.H;
                        RowPolicy rowPolicy = RowPolicies.rowPolicy(Arrangements.START, alignment, composerImpl, 48);
                        // The compound key hash, the current local scope and the materialized
                        // modifier are captured before the node is started and are sent to it
                        // after createNode or useNode.
                        int hashCodeLong = Long.hashCode(composerImpl.compoundKeyHash);
                        ComposeSlot currentLocalScope = composerImpl.currentLocalScope();
                        Modifier materialize = ComposedModifier.materialize(composerImpl, clickable);
                        AppTheme.THEME.getClass();
                        composerImpl.startReusableNode();
                        // When the composer is inserting, a new node is created from the shared
                        // constructor; otherwise the existing node at this position is reused.
                        if (composerImpl.inserting) {
                            composerImpl.createNode(nodeConstructor);
                        } else {
                            composerImpl.useNode();
                        }
                        // Properties are sent in a fixed order: measure policy, locals, composite
                        // hash, the unit update and then the modifier.
                        SharedHelpers.sendIfChanged(composerImpl, ImageUtils.MEASURE_POLICY, rowPolicy);
                        SharedHelpers.sendIfChanged(composerImpl, ImageUtils.LOCAL_MAP, currentLocalScope);
                        Integer hashValue = hashCodeLong;
                        SharedHelpers.sendIfChanged(composerImpl, ImageUtils.COMPOSITE_HASH, hashValue);
                        SharedHelpers.sendUnit(composerImpl);
                        SharedHelpers.sendIfChanged(composerImpl, ImageUtils.MODIFIER, materialize);
                        Text.render(label, TextStyles.TITLE_LARGE, new ScrollHolder(1.0f, true), 0L, null, 1, composerImpl, 196608, 88);
                        Object selectorSlot = composerImpl.nextSlot();
                        // The selector has no inputs, so it is created once for this slot and
                        // reused on every later pass.
                        if (selectorSlot == emptyMarker) {
                            selectorSlot = new ItemSelector((byte) 5);
                            composerImpl.updateValue(selectorSlot);
                        }
                        Modifier iconModifier = ThresholdFactory.wrap(modifierCompanion, (Function1) selectorSlot);
                        long tint = Color2.DURATION;
                        IconView.icon(IconType.Forward, iconModifier, 11.0f, tint, 0.0f, composerImpl, 438, 16);
                        // endReplaceGroup(true) closes the row node that startReusableNode opened.
                        composerImpl.endReplaceGroup(true);
                    }
                    composerImpl.endReplaceGroup(false);
                    // An empty items list is turned into null, so it takes the same branch as no
                    // items: an empty replace group and no spacer.
                    ArrayList items = rowData.items;
                    if (items.isEmpty()) {
                        items = null;
                    }
                    if (items == null) {
                        composerImpl.startReplaceGroup(596418487);
                        composerImpl.endReplaceGroup(false);
                    } else {
                        composerImpl.startReplaceGroup(596418488);
                        MathUtils.spacer(composerImpl, Padding.height(modifierCompanion, 16.0f));
                        composerImpl.startReplaceGroup(19246612);
                        // Items are drawn in the order produced by sorting with FieldComparator,
                        // not in their stored order.
                        for (TitledItem titledItem : (List<TitledItem>) ListUtils.sortedBy(items, new FieldComparator((byte) 10))) {
                            // Tracks get a detail row with three cached callbacks, and all other
                            // items get a plain result row. Each branch opens its own replace
                            // group key, which keeps the slots of the two layouts apart.
                            if (titledItem instanceof Track) {
                                composerImpl.startReplaceGroup(-805147219);
                                Track track = (Track) titledItem;
                                // All three track callbacks capture player and the track and are
                                // rebuilt when either of them changes; they differ only in the
                                // selector byte passed to ActionRunner.
                                boolean changedFirst = composerImpl.changed(player) | composerImpl.changedInstance(titledItem);
                                Object slot = composerImpl.nextSlot();
                                if (changedFirst || slot == emptyMarker) {
                                    slot = new ActionRunner(player, track, (byte) 8);
                                    composerImpl.updateValue(slot);
                                }
                                ClickAction topLabel = (ClickAction) slot;
                                boolean changedSecond = composerImpl.changed(player) | composerImpl.changedInstance(titledItem);
                                Object secondSlot = composerImpl.nextSlot();
                                if (changedSecond || secondSlot == emptyMarker) {
                                    secondSlot = new ActionRunner(player, track, (byte) 9);
                                    composerImpl.updateValue(secondSlot);
                                }
                                ClickAction bottomLabel = (ClickAction) secondSlot;
                                boolean changedPlayer = composerImpl.changed(player);
                                boolean changedThird = composerImpl.changedInstance(titledItem) | changedPlayer;
                                Object thirdSlot = composerImpl.nextSlot();
                                if (changedThird || thirdSlot == emptyMarker) {
                                    thirdSlot = new ActionRunner(player, track, (byte) 10);
                                    composerImpl.updateValue(thirdSlot);
                                }
                                ComposeSections.drawMediaDetails(track, topLabel, null, false, null, bottomLabel, (ClickAction) thirdSlot, null, composerImpl, 0, 1852);
                                composerImpl.endReplaceGroup(false);
                                continue;
                            }
                            composerImpl.startReplaceGroup(-805142056);
                            boolean changedItem = composerImpl.changed(player) | composerImpl.changedInstance(titledItem);
                            Object slot = composerImpl.nextSlot();
                            if (changedItem || slot == emptyMarker) {
                                slot = new ContentItemAction(player, titledItem, (byte) 0);
                                composerImpl.updateValue(slot);
                            }
                            SearchResultItem.itemRow(titledItem, (ClickAction) slot, composerImpl, 0);
                            composerImpl.endReplaceGroup(false);
                        }
                        // These two calls close the loop group first and then the outer group
                        // opened for the non-empty branch.
                        composerImpl.endReplaceGroup(false);
                        composerImpl.endReplaceGroup(false);
                    }
                } else {
                    composerImpl.skipToGroupEnd();
                }
                return unit;
            }
            case 10: {
                // In this case first supplies the interpolation fraction, and second and third are
                // the start and end boxes. The call arguments are a measure scope, a measurable
                // and the incoming constraints.
                ClickAction progress = (ClickAction) first;
                BoxSpec from = (BoxSpec) second;
                BoxSpec to = (BoxSpec) third;
                MeasureScope measureScope = (MeasureScope) p0;
                MeasurableItem measurable = (MeasurableItem) p1;
                PackedSize constraints = (PackedSize) p2;
                measureScope.getClass();
                measurable.getClass();
                // The fraction is read on every measure pass, so the box follows the provider's
                // current value.
                float fraction = ((Number) progress.invoke()).floatValue();
                // Width and height are interpolated, rounded to pixels and clamped at zero, so a
                // negative result never reaches the constraint packing.
                int width = measureScope.roundToPx(Layouts.lerpValue(from.width, to.width, fraction));
                if (width < 0) {
                    width = 0;
                }
                int height = measureScope.roundToPx(Layouts.lerpValue(from.height, to.height, fraction));
                if (height < 0) {
                    height = 0;
                }
                if (((width >= 0 ? 1 : 0) & (height >= 0 ? 1 : 0)) == 0) {
                    Requirements.require("width and height must be >= 0");
                }
                // The child is measured with constraints packed only from the clamped width and
                // height, not from the incoming constraints.
                MeasuredItem placeable = measurable.measure(Bounds.pack(width, width, height, height));
                int x = measureScope.roundToPx(Layouts.lerpValue(from.left, to.left, fraction));
                long packed = constraints.packed;
                // y is measured from the bottom edge of the available height
                int y = PackedSize.height(packed) - height - measureScope.roundToPx(Layouts.lerpValue(from.bottom, to.bottom, fraction));
                // The layout always takes the full incoming size. With an incoming height of 800,
                // a child height of 120 and an interpolated bottom of 40, y is 800 - 120 - 40 =
                // 640.
                int layoutWidth = PackedSize.width(packed);
                int layoutHeight = PackedSize.height(packed);
                // The placement lambda places the child at x, y when the layout is placed.
                PlacementLambda placement = new PlacementLambda(placeable, x, y, (byte) 1);
                return measureScope.layout(layoutWidth, layoutHeight, MapConstants.EMPTY, placement);
            }
            case 11: {
                ReadableValue trackState = (SettableValue) first;
                SwipeAnimationState swipeState = (SwipeAnimationState) third;
                ReadableValue flagState = (SettableValue) second;
                BoxScope2 boxScope2 = (BoxScope2) p0;
                Composer composer = (Composer) p1;
                int changedInt = (Integer) p2;
                boxScope2.getClass();
                boolean mayChange = (changedInt & 17) != 16;
                ComposerImpl composerImpl = (ComposerImpl) composer;
                if (composerImpl.shouldRun(changedInt & 1, mayChange)) {
                    Track track = (Track) trackState.getValue();
                    // Nothing is drawn while no track is set. The two branches use distinct group
                    // keys, so switching between them replaces the group's contents.
                    if (track == null) {
                        composerImpl.startReplaceGroup(564668723);
                        composerImpl.endReplaceGroup(false);
                    } else {
                        composerImpl.startReplaceGroup(564668724);
                        boolean changedSwipe = composerImpl.changed(swipeState);
                        Object slot = composerImpl.nextSlot();
                        if (changedSwipe || slot == emptyMarker) {
                            slot = new RestDerivedState(swipeState, (byte) 15);
                            composerImpl.updateValue(slot);
                        }
                        // flagState must hold a Boolean or null, because its value is cast and
                        // passed on without a check.
                        ComposeUtils.bindTrackMenu(track, (ClickAction) slot, (Boolean) flagState.getValue(), composerImpl, 0);
                        composerImpl.endReplaceGroup(false);
                    }
                } else {
                    composerImpl.skipToGroupEnd();
                }
                return unit;
            }
            case 12: {
                ChartController player = (ChartController) first;
                Track track = (Track) second;
                ClickAction onDismiss = (ClickAction) third;
                BoxScope2 boxScope2 = (BoxScope2) p0;
                Composer composer = (Composer) p1;
                int changedInt = (Integer) p2;
                boxScope2.getClass();
                boolean mayChange = (changedInt & 17) != 16;
                ComposerImpl composerImpl = (ComposerImpl) composer;
                if (composerImpl.shouldRun(changedInt & 1, mayChange)) {
                    // The Start Radio button is always shown, and its callback is rebuilt when
                    // player, track or onDismiss changes.
                    boolean changedAny = composerImpl.changed(player) | composerImpl.changedInstance(track) | composerImpl.changed(onDismiss);
                    Object slot = composerImpl.nextSlot();
                    if (changedAny || slot == emptyMarker) {
                        slot = new ActionTask(player, track, onDismiss);
                        composerImpl.updateValue(slot);
                    }
                    ClickAction startRadio = (ClickAction) slot;
                    ComposeUtils.actionButton(IconType.Discover, "Start Radio", null, false, startRadio, composerImpl, 54, 12);
                    // The album button is shown only when the track has an album with a non-null
                    // id. The id, not the album object, keys its callback.
                    AlbumRef album = track.album;
                    String albumName;
                    if (album != null) {
                        albumName = album.id;
                    } else {
                        albumName = null;
                    }
                    if (albumName == null) {
                        composerImpl.startReplaceGroup(-1548544638);
                        composerImpl.endReplaceGroup(false);
                    } else {
                        composerImpl.startReplaceGroup(-1548544637);
                        ComposeUtils.verticalSpace(0, composerImpl);
                        boolean changedAlbum = composerImpl.changed(player) | composerImpl.changed(albumName);
                        Object albumSlot = composerImpl.nextSlot();
                        if (changedAlbum || albumSlot == emptyMarker) {
                            albumSlot = new AlbumActionLambda(player, albumName, (byte) 1);
                            composerImpl.updateValue(albumSlot);
                        }
                        ClickAction goToAlbum = (ClickAction) albumSlot;
                        ComposeUtils.actionButton(IconType.Library, "Go To Album", null, true, goToAlbum, composerImpl, 3126, 4);
                        composerImpl.endReplaceGroup(false);
                    }
                    // first artist that has an id
                    Iterator iterator = track.artists.iterator();
                    Object candidate;
                    Object found;
                    // The loop stops at the first artist with a non-null id, so for artists with
                    // ids null, "a" and "b" it yields the second artist. An empty list, or one
                    // where every id is null, leaves found null.
                    do {
                        if (!iterator.hasNext()) {
                            found = null;
                            break;
                        }
                        found = candidate = iterator.next();
                    } while (((Artist) candidate).id == null);
                    Artist artist = (Artist) found;
                    // Without such an artist, an empty group is opened and closed and the case
                    // returns early; both exits return Unit.
                    if (artist == null) {
                        composerImpl.startReplaceGroup(-1548263871);
                        composerImpl.endReplaceGroup(false);
                        return unit;
                    }
                    composerImpl.startReplaceGroup(-1548263870);
                    ComposeUtils.verticalSpace(0, composerImpl);
                    // The label is "Go To " followed by the artist's name, and its callback is
                    // keyed on player and the artist instance.
                    String label = StringHelper.concat("Go To ", artist.name);
                    boolean changedArtist = composerImpl.changed(player) | composerImpl.changedInstance(artist);
                    Object artistSlot = composerImpl.nextSlot();
                    if (changedArtist || artistSlot == emptyMarker) {
                        artistSlot = new DispatchLambda4(player, artist, (byte) 12);
                        composerImpl.updateValue(artistSlot);
                    }
                    ClickAction goToArtist = (ClickAction) artistSlot;
                    ComposeUtils.actionButton(IconType.Listen, label, null, true, goToArtist, composerImpl, 3078, 4);
                    composerImpl.endReplaceGroup(false);
                    return unit;
                }
                composerImpl.skipToGroupEnd();
                return unit;
            }
            // Any switchId outside 0 to 12 lands here. It draws a title and then one clickable row
            // for each export format.
            default: {
                String title = (String) first;
                LinkedHashMap map = (LinkedHashMap) second;
                PlaylistImporter importer = (PlaylistImporter) third;
                BoxScope2 boxScope2 = (BoxScope2) p0;
                Composer composer = (Composer) p1;
                int changedInt = (Integer) p2;
                boxScope2.getClass();
                boolean mayChange = (changedInt & 17) != 16;
                int flag = changedInt & 1;
                ComposerImpl composerImpl = (ComposerImpl) composer;
                if (composerImpl.shouldRun(flag, mayChange)) {
                    Text.render(title, TextStyles.DISPLAY_MEDIUM, null, 0L, new TextConfig(3), 2, composerImpl, 196608, 76);
                    MathUtils.spacer(composerImpl, Padding.height(modifierCompanion, 18.0f));
                    List entries = ExportFormat.getEntries();
                    // getClass only forces a NullPointerException for a null entries list before
                    // iteration starts.
                    entries.getClass();
                    EntryIterator entryIterator = new EntryIterator(entries, (byte) 0);
                    while (entryIterator.hasNext()) {
                        ExportFormat kind = (ExportFormat) entryIterator.next();
                        Modifier rowModifier = Padding.all(modifierCompanion, 1.0f);
                        // Each row's callback captures map, the format, importer and title; the
                        // format is compared by its ordinal in the change check.
                        boolean changedAny = composerImpl.changedInstance(map) | composerImpl.changed(kind.ordinal()) | composerImpl.changedInstance(importer) | composerImpl.changed(title);
                        Object slot = composerImpl.nextSlot();
                        if (changedAny || slot == emptyMarker) {
                            slot = new ActionInvoker(map, kind, importer, title, (byte) 15);
                            composerImpl.updateValue(slot);
                        }
                        Modifier clickable = BaseState.padding(ComposeSections.clickableModifier(6, composerImpl, (ClickAction) slot, rowModifier), 0.0f, 14.0f, 1);
                        VerticalAlign alignment = Alignments.H;
                        RowPolicy rowPolicy = RowPolicies.rowPolicy(Arrangements.START, alignment, composerImpl, 48);
                        int hashCodeLong = Long.hashCode(composerImpl.compoundKeyHash);
                        ComposeSlot currentLocalScope = composerImpl.currentLocalScope();
                        Modifier materialize = ComposedModifier.materialize(composerImpl, clickable);
                        AppTheme.THEME.getClass();
                        // Each row opens two nested nodes: a row node here and a column node below
                        // that holds the title and subtitle. The first endReplaceGroup(true)
                        // closes the column and the second closes the row, so these calls must
                        // stay in this order.
                        composerImpl.startReusableNode();
                        if (composerImpl.inserting) {
                            composerImpl.createNode(nodeConstructor);
                        } else {
                            composerImpl.useNode();
                        }
                        Key2 keyMeasure = ImageUtils.MEASURE_POLICY;
                        SharedHelpers.sendIfChanged(composerImpl, keyMeasure, rowPolicy);
                        Key2 keyLocals = ImageUtils.LOCAL_MAP;
                        SharedHelpers.sendIfChanged(composerImpl, keyLocals, currentLocalScope);
                        Integer hashValue = hashCodeLong;
                        Key2 keyHash = ImageUtils.COMPOSITE_HASH;
                        SharedHelpers.sendIfChanged(composerImpl, keyHash, hashValue);
                        SharedHelpers.sendUnit(composerImpl);
                        Key2 keyModifier = ImageUtils.MODIFIER;
                        SharedHelpers.sendIfChanged(composerImpl, keyModifier, materialize);
                        // The column's modifier comes from a ScrollHolder, and its hash is sent
                        // through Floats.updateCompoundHash instead of sendIfChanged.
                        ScrollHolder scrollHolder = new ScrollHolder(1.0f, true);
                        ColumnPolicy columnPolicy = ColumnPolicies.columnPolicy(Arrangements.Top, Alignments.START, composerImpl, 0);
                        int columnHash = Long.hashCode(composerImpl.compoundKeyHash);
                        ComposeSlot columnLocalScope = composerImpl.currentLocalScope();
                        Modifier columnModifier = ComposedModifier.materialize(composerImpl, scrollHolder);
                        composerImpl.startReusableNode();
                        if (composerImpl.inserting) {
                            composerImpl.createNode(nodeConstructor);
                        } else {
                            composerImpl.useNode();
                        }
                        SharedHelpers.sendIfChanged(composerImpl, keyMeasure, columnPolicy);
                        SharedHelpers.sendIfChanged(composerImpl, keyLocals, columnLocalScope);
                        Floats.updateCompoundHash(columnHash, composerImpl, keyHash, composerImpl);
                        SharedHelpers.sendIfChanged(composerImpl, keyModifier, columnModifier);
                        Text.render(kind.title, TextStyles.TITLE_LARGE, null, 0L, null, 0, composerImpl, 0, 124);
                        MathUtils.spacer(composerImpl, Padding.height(modifierCompanion, 3.0f));
                        Text.render(kind.subtitle, TextStyles.TITLE_SMALL, null, Color2.SECONDARY_TEXT, null, 0, composerImpl, 0, 116);
                        composerImpl.endReplaceGroup(true);
                        MathUtils.spacer(composerImpl, Padding.width(modifierCompanion, 12.0f));
                        long tint = Color2.DURATION;
                        // The forward icon follows a spacer of width 12, outside the column but
                        // inside the row.
                        IconView.icon(IconType.Forward, null, 12.0f, tint, 0.0f, composerImpl, 390, 18);
                        composerImpl.endReplaceGroup(true);
                        // This spacer is emitted after the row node has closed, so it follows
                        // every format, including the last one.
                        RememberHelper.spacer(0, composerImpl);
                    }
                } else {
                    composerImpl.skipToGroupEnd();
                }
                return unit;
            }
        }
    }

    /**
     * Stores obj2 as third and obj3 as second, the reverse of the other constructor, so callers of
     * this overload pass the third value before the second; the boolean is not stored.
     */
    public SectionItems(Object obj, Object obj2, Object obj3, boolean z, byte b) {
        this.switchId = b;
        this.first = obj;
        this.third = obj2;
        this.second = obj3;
    }
}

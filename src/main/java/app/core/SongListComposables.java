/*
 * Draws song lists with the Compose runtime: a row of list-wide actions, a playlist header and
 * summary, a queue sheet with multi-select, one swipeable row per song, and a section builder that
 * adds a header plus one item per track to a list scope. Each composable opens a restart group and
 * records in bit masks which arguments changed. It skips its body when every tracked argument is
 * unchanged, then gives the restart scope a restarter holding its arguments. Click handlers are
 * cached in the composition and rebuilt only when the values they capture change. Keep state comes
 * from the download manager's state map and the media store's kept-collections flow, and
 * queueSheet feeds songRow from the player's state.
 */
package app.core;

import androidx.compose.ui.input.pointer.PointerInputEventHandler;

import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Set;

/**
 * Reusable composables for song list display, actions, and metadata.
 */
public abstract class SongListComposables {

    /**
     * Text style for the owner name in playlistSummary, set once in the static initializer below.
     */
    public static final TextStyle headlineStyle;

    /**
     * Space in dp that songRow puts on one side of its content row.
     */
    public static final float largeSpacing;

    /**
     * Space in dp that songRow subtracts from largeSpacing to get the padding on the other side of
     * its content row.
     */
    public static final float smallSpacing;

    /**
     * Color2.primaryColor at 16% alpha.
     */
    public static final long dimmedColor;

    static {
        FontFamily2 family = FontFamilies.garamondFont;
        FontWeight strongWeight = FontWeight.d;
        long headlineSize = TextUnits.sp(17);
        long headlineLineHeight = TextUnits.sp(21);
        // 17sp text on a 21sp line, in the weight held by FontWeight.d and the family read above;
        // the other arguments are passed as zero or null.
        headlineStyle = new TextStyle3(0L, headlineSize, strongWeight, null, family, null, 0L, 0, headlineLineHeight, null,
                16646105);
        FontWeight mediumWeight = FontWeight.c;
        long subtitleSize = TextUnits.sp(13.5);
        long subtitleLineHeight = TextUnits.sp(18);
        new TextStyle3(0L, subtitleSize, mediumWeight, null, family, null, 0L, 0, subtitleLineHeight, null, 16646105);
        TextUnits.sp(14.5);
        long secondaryColor = Color2.SECONDARY;
        TextUnitType[] unitTypes = TextUnitType.ALL;
        int unspecifiedMode = ColorValue.UNSPECIFIED_MODE;
        if (secondaryColor != 16L && (secondaryColor != 16L ? 1 : 0) == 0) {
            Checks.fail("ColorStyle value must be specified, use TextForegroundStyle.Unspecified instead.");
        }
        // With these values songRow pads one side of its content by 24dp and the other by 24 - 8 =
        // 16dp.
        largeSpacing = 24.0F;
        smallSpacing = 8.0F;
        dimmedColor = ColorValue.withAlpha(0.16F, Color2.primaryColor);
    }

    /**
     * Lays out one row of list-wide actions for trackList: shuffle, play, an optional save toggle,
     * then either the caller's extra content or an add-to-queue button, and an optional keep
     * button. Parameters 3 to 5 can be left out through $default bits 8, 0x10 and 0x20, which give
     * songListKey null, showKeepButton true and extra null. The save toggle appears only when
     * isActive and onToggleActive are both non-null. Add-to-queue appears only when extra is null
     * and the toggle is absent.
     */
    public static final void songActionRow(List trackList, Boolean isActive, ClickAction onToggleActive, String songListKey,
            boolean showKeepButton, ComposableContent extra, Composer composer, int $changed, int $default) {
        ComposerImpl composerImpl = (ComposerImpl) composer;
        composerImpl.startRestartGroup(1617492042);
        int $dirty;
        // After the lowest bit, each parameter owns three bits of $changed and $dirty; trackList's
        // slot is bits 1 to 3 (mask 0xe). When the caller left the slot open (bits under 6 clear),
        // the composer compares the list with its last value, and 4 marks it changed while 2 marks
        // it unchanged.
        if (($changed & 6) == 0) {
            $dirty = (composerImpl.changed(trackList) ? 4 : 2) | $changed;
        } else {
            $dirty = $changed;
        }
        // isActive uses the next slot (mask 0x70), so the same answers become 32 and 16.
        // onToggleActive, in slot 0x380, is compared by instance.
        if (($changed & 0x30) == 0) {
            $dirty |= composerImpl.changed(isActive) ? 32 : 16;
        }
        if (($changed & 0x180) == 0) {
            $dirty |= composerImpl.changedInstance(onToggleActive) ? 256 : 128;
        }
        int keyDefaulted = $default & 8;
        int $dirty2;
        String listKey;
        // A defaulted songListKey gets 0xc00, both low bits of its slot, so the composer treats it
        // as unchanging and never compares it; the null default itself is applied only inside the
        // body.
        if (keyDefaulted != 0) {
            $dirty2 = $dirty | 0xc00;
            listKey = songListKey;
        } else {
            listKey = songListKey;
            $dirty2 = $dirty | (composerImpl.changed(songListKey) ? 2048 : 1024);
        }
        // showKeepButton and extra follow the same pattern in slots 0x6000 and 0x30000: fixed bits
        // when defaulted, otherwise a comparison unless the caller already filled the slot.
        int keepDefaulted = $default & 0x10;
        if (keepDefaulted != 0) {
            $dirty2 |= 0x6000;
        } else if (($changed & 0x6000) == 0) {
            $dirty2 |= composerImpl.changed(showKeepButton) ? 16384 : 8192;
        }
        int extraDefaulted = $default & 0x20;
        ComposableContent extraContent;
        if (extraDefaulted != 0) {
            $dirty2 |= 0x30000;
            extraContent = extra;
        } else if ((0x30000 & $changed) == 0) {
            extraContent = extra;
            $dirty2 |= composerImpl.changedInstance(extra) ? 131072 : 65536;
        } else {
            extraContent = extra;
        }
        String restartKey;
        // The body is skipped only when bit 0 is clear and all six slots have their low bit set.
        // 0x12493 masks bit 0 plus bits 1, 4, 7, 10, 13 and 16, and 74898 is 0x12492, the same
        // bits without bit 0. Any changed or uncertain argument makes the masked value differ, so
        // the row is rebuilt.
        if (composerImpl.shouldExecute($dirty2 & 1, (0x12493 & $dirty2) != 74898)) {
            // Defaults are applied only here, so the skip branch below still holds the caller's
            // own arguments.
            if (keyDefaulted != 0) {
                listKey = null;
            }
            if (keepDefaulted != 0) {
                showKeepButton = true;
            }
            if (extraDefaulted != 0) {
                extraContent = null;
            }
            ChartController actions = (ChartController) composerImpl.consume(MainScreenKt.defaultShape);
            AppContainer appContainer = (AppContainer) composerImpl.consume(AppContainer.LocalServer);
            // Collecting the download state makes this row recompose whenever the map changes, so
            // kept is worked out again on each change.
            SettableValue downloadStatuses = BaseState.collectAsState(appContainer.downloadManager.downloadState, composerImpl);
            // True only when the list is non-empty and every track is kept on the device.
            boolean kept;
            // The labels form a search. A track whose status is missing or not Kept breaks to
            // notAllKept and gives false, and finishing the loop gives true. Example: statuses
            // Kept, Kept give true; Kept then no entry stops at the second track with false; an
            // empty list goes straight to false.
            allChecked: {
                notAllKept: {
                    if (!trackList.isEmpty()) {
                        if (!trackList.isEmpty()) {
                            for (Track track : (List<Track>) trackList) {
                                Map statuses = (Map) downloadStatuses.getValue();
                                // Statuses are keyed by a TrackId wrapping the track's id, and a
                                // null entry compares unequal to Kept.
                                DownloadInfo status = (DownloadInfo) statuses.get(new TrackId(track.trackId));
                                if ((status != null ? status.status : null) == DownloadState.Kept) {
                                    continue;
                                }
                                break notAllKept;
                            }
                        }
                        kept = true;
                        break allChecked;
                    }
                }
                kept = false;
            }
            SettableValue keptSet = BaseState.collectAsState(appContainer.mediaStore.keptCollectionsFlow, composerImpl);
            boolean collectionKept;
            // With no listKey the collection is never counted as kept, whatever the set holds.
            if (listKey != null && ((Set) keptSet.getValue()).contains(listKey)) {
                collectionKept = true;
            } else {
                collectionKept = false;
            }
            boolean keepComplete;
            // keepComplete picks the keep button's check icon and its active look: either every
            // track is on the device or the whole collection is kept.
            if (!kept && !collectionKept) {
                keepComplete = false;
            } else {
                keepComplete = true;
            }
            VerticalAlignment centerVertical = Alignments.CENTER_VERTICAL;
            // Children sit 10dp apart and are centred vertically.
            RowMeasurePolicy rowPolicy = RowDefaults.rowMeasurePolicy(new SpacedArrangement(10.0F, new SwitchHelper((byte) 7)),
                    centerVertical, composerImpl, 54);
            // This block emits the row's layout node. The key hash, current locals and
            // materialized modifier are read first. startReusableNode then creates a node on first
            // insertion and reuses it otherwise, and policy, locals, key hash and modifier are
            // written onto it. Every box, row and column below repeats this order, and each is
            // closed by a matching end(true).
            int keyHash = Long.hashCode(composerImpl.compoundKeyHash);
            ComposeSlot localValues = composerImpl.currentCompositionLocalMap();
            Modifier2 materialized = ComposedModifier.materialize(composerImpl, ModifierCompanion.INSTANCE);
            composerImpl.startReusableNode();
            if (composerImpl.inserting) {
                composerImpl.createNode(ComposeViewNode.CONSTRUCTOR);
            } else {
                composerImpl.useNode();
            }
            NodeUpdater.set(composerImpl, NodeSetters.SET_MEASURE_POLICY, rowPolicy);
            NodeUpdater.set(composerImpl, NodeSetters.SET_LOCALS, localValues);
            Integer keyHashValue = keyHash;
            NodeUpdater.set(composerImpl, NodeSetters.SET_KEY_HASH, keyHashValue);
            NodeUpdater.applyKeyHash(composerImpl);
            NodeUpdater.set(composerImpl, NodeSetters.SET_MODIFIER, materialized);
            // listBits == 4 means trackList's slot reports a change. Together with a change in
            // actions it rebuilds the cached shuffle action, so the action never keeps an older
            // list.
            boolean actionsChanged = composerImpl.changed(actions);
            int listBits = $dirty2 & 0xe;
            boolean shuffleInvalid = actionsChanged | listBits == 4;
            // rememberedValue reads the next cached slot of the current group, and EMPTY means the
            // slot was never written, as on first composition. The slots are read in a fixed
            // order, so adding or removing one shifts every later read.
            Object shuffleAction = composerImpl.rememberedValue();
            EmptyMarker empty = UiComposerDefaults.EMPTY;
            if (shuffleInvalid || shuffleAction == empty) {
                // Shuffle, play and add-to-queue all build a ListActionTask over the same actions
                // and list and differ only in the tag byte.
                shuffleAction = new ListActionTask(actions, trackList, (byte) 3);
                composerImpl.updateRememberedValue(shuffleAction);
            }
            ClickAction onShuffle = (ClickAction) shuffleAction;
            Button.iconButton(IconType.Shuffle, "Shuffle", onShuffle, null, 42.0F, 17.0F, false, false, null, null,
                    composerImpl, 221238, 968);
            boolean playInvalid = composerImpl.changed(actions) | listBits == 4;
            Object playAction = composerImpl.rememberedValue();
            if (playInvalid || playAction == empty) {
                playAction = new ListActionTask(actions, trackList, (byte) 4);
                composerImpl.updateRememberedValue(playAction);
            }
            ActionButtonsKt.LabeledIconButton("Play", (ClickAction) playAction, null, false, composerImpl, 6, 12);
            // Each branch opens a replace group with its own key, so when isActive or
            // onToggleActive switches between null and non-null, one branch never reads the cached
            // slots of the other. The empty group keeps the structure balanced.
            if (isActive != null && onToggleActive != null) {
                composerImpl.startReplaceGroup(1929119605);
                // The flags pass this row's change bits on. $dirty2 & 0x380 keeps onToggleActive
                // in slot 2, matching its place as iconButton's third argument. << 18 moves
                // isActive's slot from 0x70 to 0x1c00000, slot 7, matching its place as the eighth
                // argument. 0x36000 marks the 42 and 17 constants in slots 4 and 5 as unchanging.
                Button.iconButton(isActive.booleanValue() ? IconType.HeartFilled : IconType.Heart,
                        isActive.booleanValue() ? "Saved" : "Save", onToggleActive, null, 42.0F, 17.0F, false, isActive,
                        null, null, composerImpl, $dirty2 & 0x380 | 0x36000 | $dirty2 << 18 & 0x1c00000, 840);
                composerImpl.end(false);
            } else {
                composerImpl.startReplaceGroup(1929280092);
                composerImpl.end(false);
            }
            if (extraContent != null) {
                composerImpl.startReplaceGroup(1929308829);
                // $dirty2 >> 15 & 0xe moves extra's slot from bits 16 to 18 down to slot 0, so the
                // content lambda learns whether it changed.
                extraContent.invoke(composerImpl, $dirty2 >> 15 & 0xe);
                composerImpl.end(false);
            } else if (isActive != null && onToggleActive != null) {
                composerImpl.startReplaceGroup(1929516188);
                composerImpl.end(false);
            } else {
                composerImpl.startReplaceGroup(1929385492);
                boolean queueInvalid = composerImpl.changed(actions) | listBits == 4;
                Object queueAction = composerImpl.rememberedValue();
                if (queueInvalid || queueAction == empty) {
                    queueAction = new ListActionTask(actions, trackList, (byte) 5);
                    composerImpl.updateRememberedValue(queueAction);
                }
                ClickAction onAddToQueue = (ClickAction) queueAction;
                Button.iconButton(IconType.Plus, "Add to queue", onAddToQueue, null, 42.0F, 17.0F, false, false, null,
                        null, composerImpl, 221238, 968);
                composerImpl.end(false);
            }
            // The keep button is drawn only when showKeepButton is true; when songListKey was left
            // out this has already been set to true.
            if (showKeepButton) {
                composerImpl.startReplaceGroup(477886061);
                IconType icon = keepComplete ? IconType.Check : IconType.Download;
                // Example: collectionKept true gives "Keeping new songs. Stop" with the check
                // icon. Otherwise, all tracks kept gives "Kept on this phone" with the check.
                // Otherwise the label is "Keep on this phone" with the download icon.
                String desc = collectionKept ? "Keeping new songs. Stop" : kept ? "Kept on this phone" : "Keep on this phone";
                // The cached keep action captures collectionKept, appContainer, listKey, actions,
                // kept and trackList, so a change in any of them rebuilds it. ($dirty2 & 0x1c00)
                // == 2048 is songListKey's slot reporting a change.
                boolean keepInvalid = ($dirty2 & 0x1c00) == 2048
                        | (composerImpl.changed(collectionKept) | composerImpl.changedInstance(appContainer))
                        | composerImpl.changed(actions) | composerImpl.changed(kept) | listBits == 4;
                Object remembered = composerImpl.rememberedValue();
                Object keepAction;
                if (!keepInvalid && remembered != empty) {
                    keepAction = remembered;
                    // restartKey gets listKey on every path because the restarter needs a
                    // definitely assigned value.
                    restartKey = listKey;
                } else {
                    restartKey = listKey;
                    keepAction = new KeepCollectionAction(collectionKept, appContainer, listKey, actions, kept, trackList);
                    composerImpl.updateRememberedValue(keepAction);
                }
                Button.iconButton(icon, desc, (ClickAction) keepAction, null, 42.0F, 17.0F, false, keepComplete, null,
                        null, composerImpl, 221184, 840);
                composerImpl.end(false);
            } else {
                restartKey = listKey;
                composerImpl.startReplaceGroup(1930433788);
                composerImpl.end(false);
            }
            // Closes the row node opened by startReusableNode above.
            composerImpl.end(true);
        } else {
            // When skipped, the composer keeps the previous output and nothing inside the group is
            // read or written.
            composerImpl.skipToGroupEnd();
            restartKey = listKey;
        }
        // endRestartGroup returns null when nothing can restart this group. Otherwise the
        // restarter keeps the arguments and both masks, so a later recomposition calls
        // songActionRow again with the same inputs.
        RestartScope endRestartGroup = composerImpl.endRestartGroup();
        if (endRestartGroup != null) {
            endRestartGroup.block = new SongActionRowRestarter(trackList, isActive, onToggleActive, restartKey,
                    showKeepButton, extraContent, $changed, $default);
        }
    }

    /**
     * Stacks a centred full-width column: an item card built from title, subtitle, artwork and
     * tracks, then the caller's onPlayAll content between two 12dp spacers. When
     * ScopeLocals.LOCAL_SCOPE provides a transition scope, the card gets a position callback and
     * an offset driven by that scope and the navigator. Without one it uses the plain modifier.
     * The card's click handler is a NoOpAction remembered once.
     */
    public static final void playlistHeader(String title, String subtitle, ArtworkSource artwork, List tracks,
            ComposableLambdaImpl onPlayAll, Composer composer, int $changed) {
        ComposerImpl composerImpl = (ComposerImpl) composer;
        composerImpl.startRestartGroup(-169672460);
        int dirty;
        if (($changed & 6) == 0) {
            dirty = (composerImpl.changed(title) ? 4 : 2) | $changed;
        } else {
            dirty = $changed;
        }
        // artwork's slot is always filled from changedInstance, whatever $changed already holds
        // for it.
        int $dirty = (($changed & 0x30) == 0 ? dirty | (composerImpl.changed(subtitle) ? 32 : 16) : dirty)
                | (composerImpl.changedInstance(artwork) ? 256 : 128);
        if (($changed & 0xc00) == 0) {
            $dirty |= composerImpl.changed(tracks) ? 2048 : 1024;
        }
        // The body runs unless bit 0 is clear and the low bits of slots 0 to 4 are all set: 0x2493
        // masks bit 0 with bits 1, 4, 7, 10 and 13, and 9362 is 0x2492.
        if (composerImpl.shouldExecute($dirty & 1, ($dirty & 0x2493) != 9362)) {
            Modifier2 columnModifier = Padding.edges(
                    Padding.fillMaxWidth(Padding.DEFAULT, 1.0F), 0.0F, 10.0F, 0.0F, 0.0F, 13);
            HorizontalAlignment horizontalAlignment = Alignments.CENTER_HORIZONTAL;
            ColumnMeasurePolicy columnPolicy = ColumnHelper.columnMeasurePolicy(Arrangements.Top, horizontalAlignment, composerImpl, 48);
            int keyHash = Long.hashCode(composerImpl.compoundKeyHash);
            ComposeSlot localValues = composerImpl.currentCompositionLocalMap();
            Modifier2 scopeModifier = ComposedModifier.materialize(composerImpl, columnModifier);
            composerImpl.startReusableNode();
            if (composerImpl.inserting) {
                composerImpl.createNode(ComposeViewNode.CONSTRUCTOR);
            } else {
                composerImpl.useNode();
            }
            NodeUpdater.set(composerImpl, NodeSetters.SET_MEASURE_POLICY, columnPolicy);
            NodeUpdater.set(composerImpl, NodeSetters.SET_LOCALS, localValues);
            Integer keyHashValue = keyHash;
            NodeUpdater.set(composerImpl, NodeSetters.SET_KEY_HASH, keyHashValue);
            NodeUpdater.applyKeyHash(composerImpl);
            NodeUpdater.set(composerImpl, NodeSetters.SET_MODIFIER, scopeModifier);
            CompositionLocalKey scopeLocal = ScopeLocals.LOCAL_SCOPE;
            // This replace group wraps the scope-dependent callbacks and is closed on both paths
            // (in the null branch before the assignment), so the cached slots line up whether or
            // not a scope is present.
            composerImpl.startReplaceGroup(1298344900);
            TransitionScope transitionScope = (TransitionScope) composerImpl.consume(ScopeLocals.LOCAL_SCOPE);
            ModifierCompanion base = ModifierCompanion.INSTANCE;
            EmptyMarker empty = UiComposerDefaults.EMPTY;
            Modifier2 cardModifier;
            if (transitionScope == null) {
                composerImpl.end(false);
                cardModifier = base;
            } else {
                MessageQueue navigation = ((ChartController) composerImpl.consume(MainScreenKt.defaultShape)).getNavigator();
                boolean scopeChanged = composerImpl.changed(transitionScope);
                Object positionCallback = composerImpl.rememberedValue();
                // The position callback depends only on the transition scope, so it is rebuilt
                // only when the scope changes; the offset callback below also depends on the
                // navigator.
                if (scopeChanged || positionCallback == empty) {
                    positionCallback = new ScopeModifierLambda(transitionScope, (byte) 1);
                    composerImpl.updateRememberedValue(positionCallback);
                }
                Modifier2 positioned = ComposedModifiers.onGloballyPositioned(base, (ValueAction) positionCallback);
                boolean offsetInvalid = composerImpl.changed(navigation) | composerImpl.changed(transitionScope);
                Object offsetCallback = composerImpl.rememberedValue();
                if (offsetInvalid || offsetCallback == empty) {
                    offsetCallback = new ScopeModifierLambda(navigation, transitionScope);
                    composerImpl.updateRememberedValue(offsetCallback);
                }
                cardModifier = Offsets.offset(positioned, (ValueAction) offsetCallback);
                composerImpl.end(false);
            }
            Object noOpAction = composerImpl.rememberedValue();
            // Remembered with no inputs, so one instance lasts as long as this call site.
            if (noOpAction == empty) {
                noOpAction = new NoOpAction((byte) 5);
                composerImpl.updateRememberedValue(noOpAction);
            }
            // $dirty & 0xe, 0x70, 0x380 and 0x1c00 pass on the change bits of title, subtitle,
            // artwork and tracks, which are drawItemCard's first four arguments too.
            ItemCard.drawItemCard(title, subtitle, artwork, tracks, (NoArgFunction) noOpAction, cardModifier, 300.0F, true, null,
                    null, 0.0F, false, composerImpl,
                    0xd86000 | $dirty & 0xe | $dirty & 0x70 | $dirty & 0x380 | $dirty & 0x1c00, 48, 1792);
            ComposeUtils.spacer(composerImpl, Padding.height(base, 12.0F));
            // onPlayAll is composed inside this column, so whatever it emits sits between the card
            // and the trailing spacer.
            onPlayAll.invoke(composerImpl, Integer.valueOf(6));
            ComposeUtils.spacer(composerImpl, Padding.height(base, 12.0F));
            composerImpl.end(true);
        } else {
            composerImpl.skipToGroupEnd();
        }
        RestartScope endRestartGroup = composerImpl.endRestartGroup();
        if (endRestartGroup != null) {
            endRestartGroup.block = new PlaylistHeaderRestarter(title, subtitle, artwork, tracks, onPlayAll, $changed);
        }
    }

    /**
     * Emits a 4dp-high spacer and nothing else.
     */
    public static final void divider(boolean dimmed, Composer composer, int $changed) {
        ComposerImpl composerImpl = (ComposerImpl) composer;
        composerImpl.startRestartGroup(1957239640);
        int forceBit = $changed & 1;
        // Only the caller's bit 0 is read here; no argument is compared.
        if (composerImpl.shouldExecute(forceBit, forceBit != 0)) {
            ComposeUtils.spacer(composerImpl, Padding.height(ModifierCompanion.INSTANCE, 4.0F));
        } else {
            composerImpl.skipToGroupEnd();
        }
        RestartScope endRestartGroup = composerImpl.endRestartGroup();
        if (endRestartGroup != null) {
            // DividerRestarter keeps $changed and dimmed so a restart redraws with the same
            // arguments.
            endRestartGroup.block = new DividerRestarter($changed, dimmed);
        }
    }

    /**
     * Shows a 64dp thumbnail with 10dp rounded corners beside a column holding the owner name, a
     * "Kept by you" label, and a caption of track count and total running time. The total adds up
     * each track's duration, and a null duration counts as zero.
     */
    public static final void playlistSummary(ArtworkSource thumbnailArtwork, String displayOwnerName, List trackList,
            Composer composer, int $changed) {
        ComposerImpl composerImpl = (ComposerImpl) composer;
        composerImpl.startRestartGroup(-1902603141);
        int $dirty = $changed | (composerImpl.changedInstance(thumbnailArtwork) ? 4 : 2)
                | (composerImpl.changed(displayOwnerName) ? 32 : 16) | (composerImpl.changed(trackList) ? 2048 : 1024);
        // Skipped only when bit 0 is clear and the low bits under 0x493 match 1170 (0x492).
        if (composerImpl.shouldExecute($dirty & 1, ($dirty & 0x493) != 1170)) {
            Iterator iterator = trackList.iterator();
            long totalMillis = 0L;
            while (iterator.hasNext()) {
                Long durationMs = ((Track) iterator.next()).durationMs;
                totalMillis += durationMs != null ? durationMs.longValue() : 0L;
            }
            // Example: 5,400,000 ms is at least 3,600,000, so it gives 5400000 / 3600000 = 1 hr
            // and (5400000 % 3600000) / 60000 = 30 min, "1 hr 30 min". 150,000 ms gives "2 min",
            // 59,000 ms gives "0 min", and a total of zero or less gives null.
            String timeLabel = totalMillis <= 0L ? null
                    : totalMillis >= 3600000L
                            ? totalMillis / 3600000L + " hr " + totalMillis % 3600000L / 60000L + " min"
                            : totalMillis / 60000L + " min";
            ModifierCompanion base = ModifierCompanion.INSTANCE;
            Modifier2 modifier = Padding.edges(
                    Padding.horizontal(Padding.fillMaxWidth(base, 1.0F), 24.0F, 0.0F, 2),
                    0.0F, 24.0F, 0.0F, 0.0F, 13);
            VerticalAlignment verticalAlignment = Alignments.CENTER_VERTICAL;
            RowMeasurePolicy rowPolicy = RowDefaults.rowMeasurePolicy(Arrangements.Start, verticalAlignment, composerImpl, 48);
            int hashCode = Long.hashCode(composerImpl.compoundKeyHash);
            ComposeSlot currentLocals = composerImpl.currentCompositionLocalMap();
            Modifier2 materializedModifier = ComposedModifier.materialize(composerImpl, modifier);
            composerImpl.startReusableNode();
            boolean inserting = composerImpl.inserting;
            NodeFactory constructor = ComposeViewNode.CONSTRUCTOR;
            if (inserting) {
                composerImpl.createNode(constructor);
            } else {
                composerImpl.useNode();
            }
            NodeSetter setMeasurePolicy = NodeSetters.SET_MEASURE_POLICY;
            NodeUpdater.set(composerImpl, setMeasurePolicy, rowPolicy);
            NodeSetter setLocals = NodeSetters.SET_LOCALS;
            NodeUpdater.set(composerImpl, setLocals, currentLocals);
            Integer hashValue = hashCode;
            NodeSetter setKeyHash = NodeSetters.SET_KEY_HASH;
            NodeUpdater.set(composerImpl, setKeyHash, hashValue);
            NodeUpdater.applyKeyHash(composerImpl);
            NodeSetter setModifier = NodeSetters.SET_MODIFIER;
            NodeUpdater.set(composerImpl, setModifier, materializedModifier);
            ScaleMode defaultScale = ScaleMode.FIT;
            Modifier2 thumbModifier = Modifiers.clip(Padding.size(base, 64.0F), Shapes.rounded(10.0F));
            // $dirty & 0xe passes thumbnailArtwork's change bits to draw's first slot; the image
            // uses ScaleMode.CROP inside the clipped square.
            ArtworkImage.draw(thumbnailArtwork, ScaleMode.CROP, thumbModifier, 200, null, false, null, null,
                    composerImpl, $dirty & 0xe | 0xc00, 496);
            // A 16dp gap separates the thumbnail from the text column.
            ComposeUtils.spacer(composerImpl, SizeModifiers.width(base, 16.0F));
            ColumnMeasurePolicy columnPolicy = ColumnHelper.columnMeasurePolicy(Arrangements.Top, Alignments.START, composerImpl, 0);
            int columnHash = Long.hashCode(composerImpl.compoundKeyHash);
            ComposeSlot columnLocals = composerImpl.currentCompositionLocalMap();
            Modifier2 columnModifier = ComposedModifier.materialize(composerImpl, base);
            composerImpl.startReusableNode();
            if (composerImpl.inserting) {
                composerImpl.createNode(constructor);
            } else {
                composerImpl.useNode();
            }
            NodeUpdater.set(composerImpl, setMeasurePolicy, columnPolicy);
            NodeUpdater.set(composerImpl, setLocals, columnLocals);
            // The column's key hash is written through KeyHashUpdater.setKeyHash instead of the
            // set-then-applyKeyHash pair used for the outer row.
            KeyHashUpdater.setKeyHash(columnHash, composerImpl, setKeyHash, composerImpl);
            NodeUpdater.set(composerImpl, setModifier, columnModifier);
            // $dirty >> 3 & 0xe moves displayOwnerName's slot from 0x70 down to slot 0, its place
            // as text's first argument; the name may take two lines.
            Text.text(displayOwnerName, SongListComposables.headlineStyle, null, 0L, null, 2, composerImpl,
                    $dirty >> 3 & 0xe | 0x30030, 92);
            if (StringUtils.isBlank("Kept by you")) {
                composerImpl.startReplaceGroup(1665787949);
            } else {
                composerImpl.startReplaceGroup(2131943527);
                Text.text("Kept by you", TextStyles.TITLE_SMALL, null, Color2.SECONDARY, null, 1, composerImpl,
                        196614, 84);
            }
            composerImpl.end(false);
            // filterNotNull drops a null timeLabel, so with no positive total the caption is only
            // the count text. Otherwise the two parts are joined by a middle dot with two spaces
            // on each side.
            String caption = ListUtils.joinToString(
                    ArrayUtils.filterNotNull(new String[]{Sheets.countText(trackList.size()), timeLabel}),
                    "  \u00b7  ", null, null, null, 62);
            Text.text(caption, TextStyles.BODY_LARGE, null, Color2.tertiaryText, null, 1, composerImpl, 196608, 84);
            // The first end(true) closes the text column, the second the outer row.
            composerImpl.end(true);
            composerImpl.end(true);
        } else {
            composerImpl.skipToGroupEnd();
        }
        RestartScope endRestartGroup = composerImpl.endRestartGroup();
        if (endRestartGroup != null) {
            // The restarter gets $changed and the three arguments, so a recomposition redraws the
            // summary with them.
            endRestartGroup.block = new NoticeContentLambda((byte) 19, $changed, thumbnailArtwork, displayOwnerName,
                    trackList);
        }
    }

    /**
     * Renders the queue as one songRow per track inside a full-width box, with a floating bar on
     * top while selection mode is on. Selection mode and the set of selected ids are remembered
     * without inputs. They last as long as this call site and are shared by every row's handlers
     * and by the bar's buttons. The player state is collected, so the current-track and playing
     * flags of the rows follow playback.
     */
    public static final void queueSheet(List trackList, List knownMs, boolean showPlaylistSource, boolean dimmed,
            Composer composer, int $changed) {
        NodeSetter setModifier = NodeSetters.SET_MODIFIER;
        NodeSetter setKeyHash = NodeSetters.SET_KEY_HASH;
        NodeSetter setLocals = NodeSetters.SET_LOCALS;
        NodeSetter setMeasurePolicy = NodeSetters.SET_MEASURE_POLICY;
        ComposerImpl composerImpl = (ComposerImpl) composer;
        composerImpl.startRestartGroup(996836171);
        int dirty;
        if (($changed & 6) == 0) {
            // When bit 0x8 of $changed is set, trackList is compared with changedInstance,
            // otherwise with changed; knownMs does the same with bit 0x40.
            dirty = ((($changed & 8) == 0 ? composerImpl.changed(trackList) : composerImpl.changedInstance(trackList)) ? 4 : 2)
                    | $changed;
        } else {
            dirty = $changed;
        }
        if (($changed & 0x30) == 0) {
            dirty |= (($changed & 0x40) == 0 ? composerImpl.changed(knownMs) : composerImpl.changedInstance(knownMs)) ? 32 : 16;
        }
        if (($changed & 0x180) == 0) {
            dirty |= composerImpl.changed(showPlaylistSource) ? 256 : 128;
        }
        int $dirty = ($changed & 0xc00) == 0 ? dirty | (composerImpl.changed(dimmed) ? 2048 : 1024) : dirty;
        RestartScope endRestartGroup;
        QueueSheetRestarter restarter;
        // Skipped only when bit 0 is clear and all four slots report unchanged: 0x493 masks bits
        // 0, 1, 4, 7 and 10, and 1170 is 0x492.
        if (composerImpl.shouldExecute($dirty & 1, ($dirty & 0x493) != 1170)) {
            // The defaults section holds no defaulted parameters. When bit 0 of $changed is set
            // and the defaults are still valid, the composer skips to the end of this section.
            composerImpl.startDefaults();
            if (($changed & 1) != 0 && !composerImpl.getDefaultsInvalid()) {
                composerImpl.skipToGroupEnd();
            }
            composerImpl.endDefaults();
            // An empty queue draws nothing. The restart group is ended here so the groups stay
            // balanced, and a restarter is still installed so the sheet can compose again with its
            // arguments.
            if (trackList.isEmpty()) {
                endRestartGroup = composerImpl.endRestartGroup();
                if (endRestartGroup != null) {
                    restarter = new QueueSheetRestarter(trackList, knownMs, showPlaylistSource, dimmed, $changed, (byte) 0);
                    endRestartGroup.block = restarter;
                    return;
                }
                return;
            }
            boolean hasDurations;
            // hasDurations is true once any track has a non-null duration. The loop stops at the
            // first such track, and reaching the end first breaks to noneFound. Example: durations
            // null, 180000 give true; null, null give false.
            anyChecked: {
                noneFound: {
                    if (!trackList.isEmpty()) {
                        Iterator iterator = trackList.iterator();
                        do {
                            if (!iterator.hasNext()) {
                                break noneFound;
                            }
                        } while (((Track) iterator.next()).durationMs == null);
                        hasDurations = true;
                        break anyChecked;
                    }
                }
                hasDurations = false;
            }
            AppContainer appContainer = (AppContainer) composerImpl.consume(AppContainer.LocalServer);
            ChartController actions = (ChartController) composerImpl.consume(MainScreenKt.defaultShape);
            // Collecting the player state makes the sheet recompose when the current track or the
            // playing flag changes, which refreshes isCurrent and isPlaying for every row.
            SettableValue queueState = BaseState.collectAsState(appContainer.playerController.state, composerImpl);
            Object rememberedMode = composerImpl.rememberedValue();
            EmptyMarker empty = UiComposerDefaults.EMPTY;
            if (rememberedMode == empty) {
                // Starts false. The row and bar handlers built below hold this same state object.
                rememberedMode = StateFactory.mutableStateOf(Boolean.FALSE);
                composerImpl.updateRememberedValue(rememberedMode);
            }
            ParcelableState selectionMode = (ParcelableState) rememberedMode;
            Object rememberedSelection = composerImpl.rememberedValue();
            if (rememberedSelection == empty) {
                rememberedSelection = new SelectionSet();
                composerImpl.updateRememberedValue(rememberedSelection);
            }
            // Holds selected track ids, which the rows check with contains and the bar counts with
            // size.
            SelectionSet selectedIds = (SelectionSet) rememberedSelection;
            ModifierCompanion base = ModifierCompanion.INSTANCE;
            Modifier2 boxModifier = Padding.fillMaxWidth(base, 1.0F);
            MeasurePolicy boxPolicy = BoxLayouts.measurePolicy(Alignments.TOP_START, false);
            int boxHash = Long.hashCode(composerImpl.compoundKeyHash);
            ComposeSlot boxLocals = composerImpl.currentCompositionLocalMap();
            Modifier2 boxMaterialized = ComposedModifier.materialize(composerImpl, boxModifier);
            composerImpl.startReusableNode();
            boolean inserting = composerImpl.inserting;
            NodeFactory constructor = ComposeViewNode.CONSTRUCTOR;
            if (inserting) {
                composerImpl.createNode(constructor);
            } else {
                composerImpl.useNode();
            }
            NodeUpdater.set(composerImpl, setMeasurePolicy, boxPolicy);
            NodeUpdater.set(composerImpl, setLocals, boxLocals);
            KeyHashUpdater.setKeyHash(boxHash, composerImpl, setKeyHash, composerImpl);
            NodeUpdater.set(composerImpl, setModifier, boxMaterialized);
            // Leave room for the selection bar while selecting.
            Modifier2 columnModifier = Padding.edges(Padding.fillMaxWidth(base, 1.0F), 0.0F, 0.0F, 0.0F,
                    ((Boolean) selectionMode.getValue()).booleanValue() ? 64.0F : 0.0F, 7);
            ColumnMeasurePolicy columnPolicy = ColumnHelper.columnMeasurePolicy(Arrangements.Top, Alignments.START, composerImpl, 0);
            int columnHash = Long.hashCode(composerImpl.compoundKeyHash);
            ComposeSlot columnLocals = composerImpl.currentCompositionLocalMap();
            Modifier2 columnMaterialized = ComposedModifier.materialize(composerImpl, columnModifier);
            composerImpl.startReusableNode();
            if (composerImpl.inserting) {
                composerImpl.createNode(constructor);
            } else {
                composerImpl.useNode();
            }
            NodeUpdater.set(composerImpl, setMeasurePolicy, columnPolicy);
            NodeUpdater.set(composerImpl, setLocals, columnLocals);
            KeyHashUpdater.setKeyHash(columnHash, composerImpl, setKeyHash, composerImpl);
            NodeUpdater.set(composerImpl, setModifier, columnMaterialized);
            // hasDurations goes to divider and, below, into songRow's fifth parameter, which
            // decides whether a row's details include the duration.
            divider(hasDurations, composerImpl, 0);
            composerImpl.startReplaceGroup(1547345691);
            // The index only marks the first row. The negative check catches the int wrapping past
            // Integer.MAX_VALUE items and throws.
            Iterator iterator = trackList.iterator();
            int index = 0;
            while (iterator.hasNext()) {
                Object next = iterator.next();
                int nextIndex = index + 1;
                if (index < 0) {
                    CollectionUtils.throwIndexOverflow();
                    throw null;
                }
                Track track = (Track) next;
                boolean selected = selectedIds.contains(track.trackId);
                String trackId = track.trackId;
                Track current = ((CurrentTrackHolder) queueState.getValue()).current();
                String currentId;
                if (current != null) {
                    currentId = current.trackId;
                } else {
                    currentId = null;
                }
                // A row is current only when the player has a current track whose id equals this
                // row's id; with no current track every row gets false.
                boolean isCurrent = currentId == null ? false : Equality.equalsNullSafe(trackId, currentId);
                // The playing flag is the same for every row. songRow reads it only inside the
                // overlay it draws for the current row, where it picks a pause or play icon.
                boolean isPlaying = ((CurrentTrackHolder) queueState.getValue()).isPlaying();
                boolean isFirst = index == 0;
                boolean inSelection = (Boolean) selectionMode.getValue();
                // The tap handler captures selected, selectedIds, track and selectionMode, so it
                // is rebuilt when this row's selection flips or the track object changes.
                boolean toggleInvalid = composerImpl.changed(selected) | composerImpl.changedInstance(track);
                Object toggleAction = composerImpl.rememberedValue();
                if (toggleInvalid || toggleAction == empty) {
                    toggleAction = new RowActionLambda(selected, selectedIds, track, selectionMode, (byte) 1);
                    composerImpl.updateRememberedValue(toggleAction);
                }
                ClickAction onToggle = (ClickAction) toggleAction;
                boolean trackChanged = composerImpl.changedInstance(track);
                Object longPressAction = composerImpl.rememberedValue();
                // The long-press handler holds the shared selectedIds and selectionMode, so only a
                // new track rebuilds it.
                if (trackChanged || longPressAction == empty) {
                    longPressAction = new SelectionToggleLambda(selectedIds, track, selectionMode, (byte) 5);
                    composerImpl.updateRememberedValue(longPressAction);
                }
                ClickAction onLongPress = (ClickAction) longPressAction;
                // The play handler captures showPlaylistSource, actions, track and knownMs.
                // ($dirty & 0x380) == 256 is showPlaylistSource's slot reporting a change, and the
                // knownMs tests rebuild it when knownMs changed.
                boolean playInvalid = ($dirty & 0x380) == 256 | composerImpl.changed(actions) | composerImpl.changedInstance(track);
                boolean playInvalid2 = (($dirty & 0x70 ^ 0x30) > 32 && composerImpl.changedInstance(knownMs)
                        || ($dirty & 0x30) == 32) | playInvalid;
                Object playAction = composerImpl.rememberedValue();
                if (playInvalid2 || playAction == empty) {
                    playAction = new RowActionLambda(showPlaylistSource, actions, track, knownMs, (byte) 2);
                    composerImpl.updateRememberedValue(playAction);
                }
                // Arguments are positional: isCurrent, isPlaying, isFirst, hasDurations, dimmed,
                // inSelection and selected fill songRow's second to eighth parameters whatever
                // those are called, and the three handlers fill onPlay, onMore and onSwipeLeft.
                // $dirty << 6 & 0x70000 moves dimmed's slot from 0x1c00 to slot 5, the slot of the
                // parameter it fills.
                songRow(track, isCurrent, isPlaying, isFirst, hasDurations, dimmed, inSelection, selected, onToggle,
                        onLongPress, (ClickAction) playAction, composerImpl, $dirty << 6 & 0x70000, 0);
                index = nextIndex;
            }
            // end(false) closes the replace group around the rows, and end(true) closes the column
            // node.
            composerImpl.end(false);
            composerImpl.end(true);
            // Outside selection mode an empty group with another key takes the bar's place, so the
            // cached slots after it stay aligned.
            if ((Boolean) selectionMode.getValue()) {
                // Floating bar with actions for the selected tracks.
                composerImpl.startReplaceGroup(487976587);
                BoxAlignment barAlignment = Alignments.BOTTOM_END;
                // The bar is aligned to the bottom end of the box, sits 12dp above that edge,
                // spans the full width and centres its content.
                Modifier2 barModifier = Padding.fillMaxWidth(
                        Padding.edges(BoxAlign.INSTANCE.align(base, barAlignment), 0.0F, 0.0F, 0.0F, 12.0F, 7),
                        1.0F);
                MeasurePolicy barPolicy = BoxLayouts.measurePolicy(Alignments.CENTER, false);
                int barHash = Long.hashCode(composerImpl.compoundKeyHash);
                ComposeSlot barLocals = composerImpl.currentCompositionLocalMap();
                Modifier2 barMaterialized = ComposedModifier.materialize(composerImpl, barModifier);
                composerImpl.startReusableNode();
                if (composerImpl.inserting) {
                    composerImpl.createNode(constructor);
                } else {
                    composerImpl.useNode();
                }
                NodeUpdater.set(composerImpl, setMeasurePolicy, barPolicy);
                NodeUpdater.set(composerImpl, setLocals, barLocals);
                KeyHashUpdater.setKeyHash(barHash, composerImpl, setKeyHash, composerImpl);
                NodeUpdater.set(composerImpl, setModifier, barMaterialized);
                RoundedShape pill = Shapes.pill;
                // The pill is a glass surface clipped to the pill shape, with a 1dp white border
                // at 20% alpha and 12dp and 6dp of inner padding.
                Modifier2 pillModifier = Padding.symmetric(Modifiers.border(
                        Modifiers.clip(GlassEffects.glassSurface(base, pill, GlassRole.Key, null, 0L, null, null,
                                composerImpl, 390, 60), pill),
                        1.0F, ColorValue.withAlpha(0.2F, ColorValue.WHITE), pill), 12.0F, 6.0F);
                VerticalAlignment centerVertical = Alignments.CENTER_VERTICAL;
                // Count, buttons and close icon sit 8dp apart, centred vertically.
                RowMeasurePolicy pillPolicy = RowDefaults.rowMeasurePolicy(new SpacedArrangement(8.0F, new SwitchHelper((byte) 7)),
                        centerVertical, composerImpl, 54);
                int pillHash = Long.hashCode(composerImpl.compoundKeyHash);
                ComposeSlot pillLocals = composerImpl.currentCompositionLocalMap();
                Modifier2 pillMaterialized = ComposedModifier.materialize(composerImpl, pillModifier);
                composerImpl.startReusableNode();
                if (composerImpl.inserting) {
                    composerImpl.createNode(constructor);
                } else {
                    composerImpl.useNode();
                }
                NodeUpdater.set(composerImpl, setMeasurePolicy, pillPolicy);
                NodeUpdater.set(composerImpl, setLocals, pillLocals);
                KeyHashUpdater.setKeyHash(pillHash, composerImpl, setKeyHash, composerImpl);
                NodeUpdater.set(composerImpl, setModifier, pillMaterialized);
                // Shows how many ids are selected at this composition.
                Text.text(String.valueOf(selectedIds.size()), TextStyles.BODY_LARGE, null,
                        ColorFactory.argbLong(4278248959L), null, 0, composerImpl, 3072, 116);
                int listBits = $dirty & 0xe;
                // listChanged is true when trackList's slot says it changed, or when bit 0x8 asks
                // for an instance check and that check finds a new list.
                boolean listChanged = listBits == 4 || ($dirty & 8) != 0 && composerImpl.changedInstance(trackList);
                // The Keep handler captures trackList, appContainer, actions, selectedIds and
                // selectionMode, so it is rebuilt when the container, the list or the actions
                // change.
                boolean keepInvalid = composerImpl.changedInstance(appContainer) | listChanged | composerImpl.changed(actions);
                Object keepAction = composerImpl.rememberedValue();
                if (keepInvalid || keepAction == empty) {
                    keepAction = new LambdaAction(trackList, appContainer, actions, selectedIds, selectionMode, (byte) 7);
                    composerImpl.updateRememberedValue(keepAction);
                }
                Button.pillButton("Keep", null, IconType.Download, null, (ClickAction) keepAction, true, false,
                        composerImpl, 196998, 202);
                boolean listChanged2 = listBits == 4 || ($dirty & 8) != 0 && composerImpl.changedInstance(trackList);
                // The Next handler holds trackList, actions, selectedIds and selectionMode and is
                // rebuilt for a new list or new actions.
                boolean nextInvalid = composerImpl.changed(actions) | listChanged2;
                Object nextAction = composerImpl.rememberedValue();
                if (nextInvalid || nextAction == empty) {
                    nextAction = new ActionInvoker(trackList, actions, selectedIds, (Object) selectionMode, (byte) 13);
                    composerImpl.updateRememberedValue(nextAction);
                }
                Button.pillButton("Next", null, IconType.Queue, null, (ClickAction) nextAction, false, false,
                        composerImpl, 390, 234);
                // Only sizes are compared: with 3 tracks and 3 selected ids the label reads Clear,
                // otherwise All.
                String selectLabel = selectedIds.size() == trackList.size() ? "Clear" : "All";
                // selectInvalid is 1 exactly when listChanged would be true, written as its
                // negation, so only a new list rebuilds this handler.
                int selectInvalid = listBits != 4 && (($dirty & 8) == 0 || !composerImpl.changedInstance(trackList)) ? 0 : 1;
                Object selectAction = composerImpl.rememberedValue();
                if (selectInvalid != 0 || selectAction == empty) {
                    selectAction = new SelectionLambda(selectedIds, trackList, (byte) 6);
                    composerImpl.updateRememberedValue(selectAction);
                }
                Button.pillButton(selectLabel, null, null, null, (ClickAction) selectAction, false, false,
                        composerImpl, 0, 238);
                Object closeAction = composerImpl.rememberedValue();
                // Close depends only on the shared selectedIds and selectionMode, so one instance
                // is cached for the life of the call site.
                if (closeAction == empty) {
                    closeAction = new SelectionLambda(selectedIds, selectionMode, (byte) 7);
                    composerImpl.updateRememberedValue(closeAction);
                }
                ClickAction onClose = (ClickAction) closeAction;
                Button.iconButton(IconType.Down, "Close", onClose, null, 44.0F, 15.0F, false, false, null, null,
                        composerImpl, 221622, 968);
                GroupEnds.endNodes(composerImpl, true, true, false);
            } else {
                composerImpl.startReplaceGroup(490719281);
                composerImpl.end(false);
            }
            // Closes the outer box opened before the rows.
            composerImpl.end(true);
        } else {
            composerImpl.skipToGroupEnd();
        }
        endRestartGroup = composerImpl.endRestartGroup();
        if (endRestartGroup == null) {
            return;
        }
        // The restarter gets the arguments and $changed so a recomposition draws the sheet again
        // with them.
        restarter = new QueueSheetRestarter(trackList, knownMs, showPlaylistSource, dimmed, $changed, (byte) 1);
        endRestartGroup.block = restarter;
    }

    /**
     * A single swipeable song row in a list.
     */
    public static final void songRow(Track track, boolean showTrackNumbers, boolean showArtwork, boolean showDuration,
            boolean showArtist, boolean isPlaying, boolean isDimmed, boolean showActionButton, ClickAction onPlay,
            ClickAction onMore, ClickAction onSwipeLeft, Composer composer, int $changed, int $default) {
        // Draws one track inside a full-width box whose offset is driven by SwipeGestureHandler
        // through pointerInput. Past 10 either way, a bubble with an icon shows behind the row,
        // and the content moves by the same animated value. In the content row: a selection circle
        // when isDimmed, 48dp artwork with an optional overlay, a title and detail column, a keep
        // indicator, and a more button. Defaults: isPlaying true, isDimmed false, showActionButton
        // false, onPlay a remembered NoOpAction, onMore null.
        RectShape rectangle = Shapes.RECTANGLE;
        BoxAlignment center = Alignments.CENTER;
        ComposerImpl composerImpl = (ComposerImpl) composer;
        composerImpl.startRestartGroup(807496620);
        int $dirty;
        if (($changed & 6) == 0) {
            $dirty = (composerImpl.changedInstance(track) ? 4 : 2) | $changed;
        } else {
            $dirty = $changed;
        }
        if (($changed & 0x30) == 0) {
            $dirty |= composerImpl.changed(showTrackNumbers) ? 32 : 16;
        }
        if (($changed & 0x180) == 0) {
            $dirty |= composerImpl.changed(showArtwork) ? 256 : 128;
        }
        if (($changed & 0xc00) == 0) {
            $dirty |= composerImpl.changed(showDuration) ? 2048 : 1024;
        }
        if (($changed & 0x6000) == 0) {
            $dirty |= composerImpl.changed(showArtist) ? 16384 : 8192;
        }
        int playingDefaulted = $default & 0x20;
        if (playingDefaulted != 0) {
            $dirty |= 0x30000;
        } else if (($changed & 0x30000) == 0) {
            $dirty |= composerImpl.changed(isPlaying) ? 131072 : 65536;
        }
        int dimmedDefaulted = $default & 0x40;
        if (dimmedDefaulted != 0) {
            $dirty |= 0x180000;
        } else if (($changed & 0x180000) == 0) {
            $dirty |= composerImpl.changed(isDimmed) ? 1048576 : 524288;
        }
        int actionDefaulted = $default & 0x80;
        if (actionDefaulted != 0) {
            $dirty |= 0xc00000;
        } else if (($changed & 0xc00000) == 0) {
            $dirty |= composerImpl.changed(showActionButton) ? 8388608 : 4194304;
        }
        int onPlayDefaulted = $default & 0x100;
        if (onPlayDefaulted != 0) {
            $dirty |= 0x6000000;
        } else if (($changed & 0x6000000) == 0) {
            $dirty |= composerImpl.changedInstance(onPlay) ? 67108864 : 33554432;
        }
        int onMoreDefaulted = $default & 0x200;
        int onMoreBits = 805306368;
        if (onMoreDefaulted == 0) {
            if (($changed & 0x30000000) == 0) {
                onMoreBits = composerImpl.changedInstance(onMore) ? 536870912 : 268435456;
                $dirty |= onMoreBits;
            }
        } else {
            $dirty |= onMoreBits;
        }
        int $dirty1;
        // The first mask holds bit 0 and ten 3-bit slots, 31 bits in all, so the eleventh
        // parameter, onSwipeLeft, is tracked in slot 0 of $dirty1, where 4 means changed and 2
        // unchanged.
        if (composerImpl.changedInstance(onSwipeLeft)) {
            $dirty1 = 4;
        } else {
            $dirty1 = 2;
        }
        ClickAction restartOnPlay;
        ClickAction restartOnMore;
        // Skipped only when bit 0 is clear, all ten slots in $dirty have their low bit set
        // (0x12493493's counterpart here is 0x12492493 against 306783378, which is 0x12492492),
        // and onSwipeLeft's bits equal 2.
        if (composerImpl.shouldExecute($dirty & 1, ($dirty & 0x12492493) != 306783378 || ($dirty1 & 3) != 2)) {
            if (playingDefaulted != 0) {
                isPlaying = true;
            }
            if (dimmedDefaulted != 0) {
                isDimmed = false;
            }
            if (actionDefaulted != 0) {
                showActionButton = false;
            }
            EmptyMarker empty = UiComposerDefaults.EMPTY;
            ClickAction clickAction;
            // A defaulted onPlay becomes a no-op action cached once, so the tap handler always
            // gets a non-null action; a defaulted onMore is simply null.
            if (onPlayDefaulted != 0) {
                Object remembered = composerImpl.rememberedValue();
                if (remembered == empty) {
                    remembered = new NoOpAction((byte) 6);
                    composerImpl.updateRememberedValue(remembered);
                }
                clickAction = (ClickAction) remembered;
            } else {
                clickAction = onPlay;
            }
            if (onMoreDefaulted != 0) {
                restartOnMore = null;
            } else {
                restartOnMore = onMore;
            }
            HapticFeedbackHelper haptics = (HapticFeedbackHelper) composerImpl.consume(Text.LocalHaptics);
            ChartController actions = (ChartController) composerImpl.consume(MainScreenKt.defaultShape);
            AppContainer appContainer = (AppContainer) composerImpl.consume(AppContainer.LocalServer);
            // Remembered once, so the gesture handler receives the same coroutine scope across
            // recompositions.
            Object rememberedScope = composerImpl.rememberedValue();
            if (rememberedScope == empty) {
                rememberedScope = MathUtils.rememberScope(composerImpl);
                composerImpl.updateRememberedValue(rememberedScope);
            }
            kotlinx.coroutines.CoroutineScope coroutineScope = (kotlinx.coroutines.CoroutineScope) rememberedScope;
            String trackId = track.trackId;
            // The offset is keyed on the track id. When this row shows a different track, a fresh
            // AnimatedFloat at 0 replaces the old one, so a half-swiped offset never carries over
            // to another track.
            boolean idChanged = composerImpl.changed(trackId);
            Object rememberedOffset = composerImpl.rememberedValue();
            if (idChanged || rememberedOffset == empty) {
                rememberedOffset = new AnimatedFloat(0.0F);
                composerImpl.updateRememberedValue(rememberedOffset);
            }
            AnimatedFloat swipeOffset = (AnimatedFloat) rememberedOffset;
            ModifierCompanion base = ModifierCompanion.INSTANCE;
            Modifier2 rowModifier = Padding.fillMaxWidth(base, 1.0F);
            // pointerInput is keyed by TrackId, so a new track restarts the gesture input. The
            // handler object itself is rebuilt when any captured value changes: offset, haptics,
            // actions, track, container or scope.
            TrackId gestureKey = new TrackId(trackId);
            boolean gestureInvalid = composerImpl.changed(swipeOffset) | composerImpl.changedInstance(haptics)
                    | composerImpl.changed(actions) | composerImpl.changedInstance(track)
                    | composerImpl.changedInstance(appContainer) | composerImpl.changedInstance(coroutineScope);
            Object gestureHandler = composerImpl.rememberedValue();
            if (gestureInvalid || gestureHandler == empty) {
                gestureHandler = new SwipeGestureHandler(haptics, actions, track, appContainer, coroutineScope, swipeOffset);
                composerImpl.updateRememberedValue(gestureHandler);
            }
            Modifier2 swipeModifier = PointerInputs.pointerInput(rowModifier, gestureKey,
                    (PointerInputEventHandler) gestureHandler);
            MeasurePolicy boxPolicy = BoxLayouts.measurePolicy(Alignments.TOP_START, false);
            int hashCode = Long.hashCode(composerImpl.compoundKeyHash);
            ComposeSlot localValues = composerImpl.currentCompositionLocalMap();
            Modifier2 boxMaterialized = ComposedModifier.materialize(composerImpl, swipeModifier);
            composerImpl.startReusableNode();
            boolean inserting = composerImpl.inserting;
            NodeFactory constructor = ComposeViewNode.CONSTRUCTOR;
            if (inserting) {
                composerImpl.createNode(constructor);
            } else {
                composerImpl.useNode();
            }
            NodeSetter setMeasurePolicy = NodeSetters.SET_MEASURE_POLICY;
            NodeUpdater.set(composerImpl, setMeasurePolicy, boxPolicy);
            NodeSetter setLocals = NodeSetters.SET_LOCALS;
            NodeUpdater.set(composerImpl, setLocals, localValues);
            Integer hashValue = hashCode;
            NodeSetter setKeyHash = NodeSetters.SET_KEY_HASH;
            NodeUpdater.set(composerImpl, setKeyHash, hashValue);
            NodeUpdater.applyKeyHash(composerImpl);
            NodeSetter setModifier = NodeSetters.SET_MODIFIER;
            NodeUpdater.set(composerImpl, setModifier, boxMaterialized);
            // Reading the offset here makes the choice of bubble follow the value on each
            // recomposition.
            float offset = swipeOffset.getFloatValue();
            BoxAlign boxScope = BoxAlign.INSTANCE;
            // Indicator bubble revealed behind the row while it is swiped.
            if (offset > 10.0F) {
                // Offset above 10: a 36dp pill sits 16dp in from the start edge with a black queue
                // icon, moved by the swipe offset.
                composerImpl.startReplaceGroup(866443231);
                Modifier2 bubble = Modifiers.clip(Padding.size(Padding.edges(
                        boxScope.align(base, Alignments.CENTER_START), 16.0F, 0.0F, 0.0F, 0.0F, 14), 36.0F), Shapes.pill);
                boolean offsetChanged = composerImpl.changed(swipeOffset);
                Object offsetLambda = composerImpl.rememberedValue();
                if (offsetChanged || offsetLambda == empty) {
                    offsetLambda = new OffsetLambda(swipeOffset, (byte) 3);
                    composerImpl.updateRememberedValue(offsetLambda);
                }
                Modifier2 bubbleModifier = DrawModifiers.background(Offsets.offset(bubble, (ValueAction) offsetLambda),
                        ColorFactory.argbLong(4278248959L), rectangle);
                MeasurePolicy bubblePolicy = BoxLayouts.measurePolicy(center, false);
                int bubbleHash = Long.hashCode(composerImpl.compoundKeyHash);
                ComposeSlot bubbleLocals = composerImpl.currentCompositionLocalMap();
                Modifier2 bubbleMaterialized = ComposedModifier.materialize(composerImpl, bubbleModifier);
                composerImpl.startReusableNode();
                if (composerImpl.inserting) {
                    composerImpl.createNode(constructor);
                } else {
                    composerImpl.useNode();
                }
                NodeUpdater.set(composerImpl, setMeasurePolicy, bubblePolicy);
                NodeUpdater.set(composerImpl, setLocals, bubbleLocals);
                KeyHashUpdater.setKeyHash(bubbleHash, composerImpl, setKeyHash, composerImpl);
                NodeUpdater.set(composerImpl, setModifier, bubbleMaterialized);
                long black = ColorValue.BLACK;
                IconView.icon(IconType.Queue, null, 18.0F, black, 0.0F, composerImpl, 3462, 18);
                composerImpl.end(true);
                composerImpl.end(false);
            } else if (swipeOffset.getFloatValue() < -10.0F) {
                composerImpl.startReplaceGroup(866973858);
                Modifier2 bubble = Modifiers.clip(Padding.size(Padding.edges(
                        boxScope.align(base, Alignments.CENTER_END), 0.0F, 0.0F, 16.0F, 0.0F, 11), 36.0F), Shapes.pill);
                boolean offsetChanged = composerImpl.changed(swipeOffset);
                Object offsetLambda = composerImpl.rememberedValue();
                if (offsetChanged || offsetLambda == empty) {
                    offsetLambda = new OffsetLambda(swipeOffset, (byte) 4);
                    composerImpl.updateRememberedValue(offsetLambda);
                }
                Modifier2 bubbleModifier = DrawModifiers.background(Offsets.offset(bubble, (ValueAction) offsetLambda),
                        ColorFactory.argbLong(4294918273L), rectangle);
                MeasurePolicy bubblePolicy = BoxLayouts.measurePolicy(center, false);
                int bubbleHash = Long.hashCode(composerImpl.compoundKeyHash);
                ComposeSlot bubbleLocals = composerImpl.currentCompositionLocalMap();
                Modifier2 bubbleMaterialized = ComposedModifier.materialize(composerImpl, bubbleModifier);
                composerImpl.startReusableNode();
                if (composerImpl.inserting) {
                    composerImpl.createNode(constructor);
                } else {
                    composerImpl.useNode();
                }
                NodeUpdater.set(composerImpl, setMeasurePolicy, bubblePolicy);
                NodeUpdater.set(composerImpl, setLocals, bubbleLocals);
                KeyHashUpdater.setKeyHash(bubbleHash, composerImpl, setKeyHash, composerImpl);
                NodeUpdater.set(composerImpl, setModifier, bubbleMaterialized);
                long white = ColorValue.WHITE;
                IconView.icon(IconType.Heart, null, 18.0F, white, 0.0F, composerImpl, 3462, 18);
                composerImpl.end(true);
                composerImpl.end(false);
            } else {
                composerImpl.startReplaceGroup(867460124);
                composerImpl.end(false);
            }
            Modifier2 contentBase = Padding.fillMaxWidth(base, 1.0F);
            // Rebuilt only when a new AnimatedFloat is remembered, which happens for a new track
            // id.
            boolean offsetChanged = composerImpl.changed(swipeOffset);
            Object contentOffsetLambda = composerImpl.rememberedValue();
            if (offsetChanged || contentOffsetLambda == empty) {
                contentOffsetLambda = new OffsetLambda(swipeOffset, (byte) 5);
                composerImpl.updateRememberedValue(contentOffsetLambda);
            }
            Modifier2 offsetContent = Offsets.offset(contentBase, (ValueAction) contentOffsetLambda);
            Object rememberedSource = composerImpl.rememberedValue();
            if (rememberedSource == empty) {
                rememberedSource = new PressSource();
                composerImpl.updateRememberedValue(rememberedSource);
            }
            // One interaction source, kept for the row's lifetime and shared with
            // combinedClickable.
            PressSource interactionSource = (PressSource) rememberedSource;
            boolean hapticsChanged = composerImpl.changedInstance(haptics);
            int dimmedBits = $dirty & 0x380000;
            // Rebuilt when onMore changes (its slot 0x70000000 equals 536870912), when isDimmed
            // changes (slot 0x380000 equals 1048576), or when haptics, actions or track change.
            boolean longPressInvalid = ($dirty & 0x70000000) == 536870912 | (hapticsChanged | dimmedBits == 1048576)
                    | composerImpl.changed(actions) | composerImpl.changedInstance(track);
            Object longPressAction = composerImpl.rememberedValue();
            if (longPressInvalid || longPressAction == empty) {
                longPressAction = new LongPressAction(haptics, isDimmed, restartOnMore, actions, track);
                composerImpl.updateRememberedValue(longPressAction);
            }
            ClickAction onLongPress = (ClickAction) longPressAction;
            // The tap handler is rebuilt when haptics, isDimmed, onPlay (slot 0xe000000 equal to
            // 67108864) or onSwipeLeft ($dirty1 slot equal to 4) change.
            boolean clickInvalid = composerImpl.changedInstance(haptics) | dimmedBits == 1048576
                    | ($dirty & 0xe000000) == 67108864 | ($dirty1 & 0xe) == 4;
            Object rowClick = composerImpl.rememberedValue();
            restartOnPlay = clickAction;
            if (clickInvalid || rowClick == empty) {
                rowClick = new RowActionLambda(haptics, isDimmed, clickAction, onSwipeLeft);
                composerImpl.updateRememberedValue(rowClick);
            }
            Modifier2 clickable = ClickModifiers.combinedClickable(offsetContent, interactionSource, onLongPress,
                    (ClickAction) rowClick);
            // firstBits is 1 when showDuration's slot (0x1c00) reports a change, which rebuilds
            // the layer lambda holding it.
            int firstBits = ($dirty & 0x1c00) == 2048 ? 1 : 0;
            Object layerLambda = composerImpl.rememberedValue();
            if (firstBits != 0 || layerLambda == empty) {
                layerLambda = new LayerLambda((byte) 11, showDuration);
                composerImpl.updateRememberedValue(layerLambda);
            }
            Modifier2 layered = DrawModifiers.layerWith(clickable, (ValueAction) layerLambda);
            float small = SongListComposables.smallSpacing;
            float large = SongListComposables.largeSpacing;
            // The content is padded by largeSpacing on one side and by largeSpacing -
            // smallSpacing, 16dp, on the other, then given 6.5dp of further padding.
            Modifier2 contentModifier = Padding.horizontal(
                    Padding.edges(layered, large, 0.0F, large - small, 0.0F, 10), 0.0F, 6.5F, 1);
            VerticalAlignment centerVertical = Alignments.CENTER_VERTICAL;
            RowMeasurePolicy rowPolicy = RowDefaults.rowMeasurePolicy(Arrangements.Start, centerVertical, composerImpl, 48);
            int rowHash = Long.hashCode(composerImpl.compoundKeyHash);
            ComposeSlot rowLocals = composerImpl.currentCompositionLocalMap();
            Modifier2 rowMaterialized = ComposedModifier.materialize(composerImpl, contentModifier);
            composerImpl.startReusableNode();
            if (composerImpl.inserting) {
                composerImpl.createNode(constructor);
            } else {
                composerImpl.useNode();
            }
            NodeUpdater.set(composerImpl, setMeasurePolicy, rowPolicy);
            NodeUpdater.set(composerImpl, setLocals, rowLocals);
            KeyHashUpdater.setKeyHash(rowHash, composerImpl, setKeyHash, composerImpl);
            NodeUpdater.set(composerImpl, setModifier, rowMaterialized);
            // isDimmed decides whether the 22dp selection circle appears. showActionButton decides
            // its look: a check on the first fill colour when true, and 8% white fill with a 25%
            // white border when false. A 10dp gap follows the circle.
            if (isDimmed) {
                // Selection checkbox shown in selection mode.
                composerImpl.startReplaceGroup(619365231);
                Modifier2 circleSize = Padding.size(base, 22.0F);
                CornerShape circle = ShapeType.CIRCLE;
                Modifier2 clipped = Modifiers.clip(circleSize, circle);
                long fillColor;
                if (showActionButton) {
                    fillColor = ColorFactory.argbLong(4278248959L);
                } else {
                    fillColor = ColorValue.withAlpha(0.08F, ColorValue.WHITE);
                }
                Modifier2 filled = DrawModifiers.background(clipped, fillColor, rectangle);
                long borderColor;
                if (showActionButton) {
                    borderColor = ColorFactory.argbLong(4278248959L);
                } else {
                    borderColor = ColorValue.withAlpha(0.25F, ColorValue.WHITE);
                }
                Modifier2 bordered = Modifiers.border(filled, 1.0F, borderColor, circle);
                MeasurePolicy circlePolicy = BoxLayouts.measurePolicy(center, false);
                int circleHash = Long.hashCode(composerImpl.compoundKeyHash);
                ComposeSlot circleLocals = composerImpl.currentCompositionLocalMap();
                Modifier2 circleMaterialized = ComposedModifier.materialize(composerImpl, bordered);
                composerImpl.startReusableNode();
                if (composerImpl.inserting) {
                    composerImpl.createNode(constructor);
                } else {
                    composerImpl.useNode();
                }
                NodeUpdater.set(composerImpl, setMeasurePolicy, circlePolicy);
                NodeUpdater.set(composerImpl, setLocals, circleLocals);
                KeyHashUpdater.setKeyHash(circleHash, composerImpl, setKeyHash, composerImpl);
                NodeUpdater.set(composerImpl, setModifier, circleMaterialized);
                if (showActionButton) {
                    composerImpl.startReplaceGroup(1524017989);
                    long black = ColorValue.BLACK;
                    IconView.icon(IconType.Check, null, 12.0F, black, 0.0F, composerImpl, 3462, 18);
                    composerImpl.end(false);
                } else {
                    composerImpl.startReplaceGroup(1524106401);
                    composerImpl.end(false);
                }
                composerImpl.end(true);
                ComposeUtils.spacer(composerImpl, SizeModifiers.width(base, 10.0F));
                composerImpl.end(false);
            } else {
                composerImpl.startReplaceGroup(619935104);
                composerImpl.end(false);
            }
            // The artwork is a 48dp square with 10dp rounded corners; the image fills it with
            // ScaleMode.CROP and is keyed by the track id.
            Modifier2 artworkModifier = Modifiers.clip(Padding.size(base, 48.0F), Shapes.rounded(10.0F));
            MeasurePolicy artworkPolicy = BoxLayouts.measurePolicy(center, false);
            int artworkHash = Long.hashCode(composerImpl.compoundKeyHash);
            ComposeSlot artworkLocals = composerImpl.currentCompositionLocalMap();
            Modifier2 artworkMaterialized = ComposedModifier.materialize(composerImpl, artworkModifier);
            composerImpl.startReusableNode();
            if (composerImpl.inserting) {
                composerImpl.createNode(constructor);
            } else {
                composerImpl.useNode();
            }
            NodeUpdater.set(composerImpl, setMeasurePolicy, artworkPolicy);
            NodeUpdater.set(composerImpl, setLocals, artworkLocals);
            KeyHashUpdater.setKeyHash(artworkHash, composerImpl, setKeyHash, composerImpl);
            NodeUpdater.set(composerImpl, setModifier, artworkMaterialized);
            ArtworkSource artwork = track.artwork;
            ScaleMode defaultScale = ScaleMode.FIT;
            FillModifier fillMaxSize = Padding.FILL_MAX_SIZE;
            String artworkKey = track.trackId;
            ArtworkImage.draw(artwork, ScaleMode.CROP, fillMaxSize, 160, null, false, artworkKey, null, composerImpl,
                    3456, 368);
            // showTrackNumbers darkens the artwork with 45% black and shows Pause when showArtwork
            // is true, Play otherwise. In queueSheet these carry the current-track flag and the
            // player's playing flag.
            if (showTrackNumbers) {
                composerImpl.startReplaceGroup(-776432684);
                Modifier2 overlay = DrawModifiers.background(fillMaxSize, ColorValue.withAlpha(0.45F, ColorValue.BLACK),
                        rectangle);
                MeasurePolicy overlayPolicy = BoxLayouts.measurePolicy(center, false);
                int overlayHash = Long.hashCode(composerImpl.compoundKeyHash);
                ComposeSlot overlayLocals = composerImpl.currentCompositionLocalMap();
                Modifier2 overlayMaterialized = ComposedModifier.materialize(composerImpl, overlay);
                composerImpl.startReusableNode();
                if (composerImpl.inserting) {
                    composerImpl.createNode(constructor);
                } else {
                    composerImpl.useNode();
                }
                NodeUpdater.set(composerImpl, setMeasurePolicy, overlayPolicy);
                NodeUpdater.set(composerImpl, setLocals, overlayLocals);
                KeyHashUpdater.setKeyHash(overlayHash, composerImpl, setKeyHash, composerImpl);
                NodeUpdater.set(composerImpl, setModifier, overlayMaterialized);
                IconView.icon(showArtwork ? IconType.Pause : IconType.Play, null, 16.0F, Color2.primaryColor, 0.0F,
                        composerImpl, 384, 18);
                composerImpl.end(true);
                composerImpl.end(false);
            } else {
                composerImpl.startReplaceGroup(-775984858);
                composerImpl.end(false);
            }
            composerImpl.end(true);
            ComposeUtils.spacer(composerImpl, SizeModifiers.width(base, 14.0F));
            // Weight 1 with fill lets the text column take the width left after the artwork, the
            // spacers, the indicator and the more button.
            WeightModifier weight = new WeightModifier(1.0F, true);
            ColumnMeasurePolicy columnPolicy = ColumnHelper.columnMeasurePolicy(Arrangements.Top, Alignments.START, composerImpl, 0);
            int columnHash = Long.hashCode(composerImpl.compoundKeyHash);
            ComposeSlot columnLocals = composerImpl.currentCompositionLocalMap();
            Modifier2 columnMaterialized = ComposedModifier.materialize(composerImpl, weight);
            composerImpl.startReusableNode();
            if (composerImpl.inserting) {
                composerImpl.createNode(constructor);
            } else {
                composerImpl.useNode();
            }
            NodeUpdater.set(composerImpl, setMeasurePolicy, columnPolicy);
            NodeUpdater.set(composerImpl, setLocals, columnLocals);
            KeyHashUpdater.setKeyHash(columnHash, composerImpl, setKeyHash, composerImpl);
            NodeUpdater.set(composerImpl, setModifier, columnMaterialized);
            String trackTitle = TextCleaner.clean(track.title);
            TextStyle titleStyle = TextStyles.TITLE_MEDIUM;
            Modifier titleModifier;
            // showTrackNumbers also turns the title into a marquee and forces the primary colour.
            // Otherwise the title is primary only when track.available is true, else disabled.
            if (showTrackNumbers) {
                composerImpl.startReplaceGroup(525353992);
                titleModifier = MarqueeModifiers.fadingMarquee(base, true, 0.0F, composerImpl, 54, 254);
                composerImpl.end(false);
            } else {
                composerImpl.startReplaceGroup(525355060);
                composerImpl.end(false);
                titleModifier = base;
            }
            Text.text(trackTitle, titleStyle, titleModifier,
                    showTrackNumbers || track.available ? Color2.primaryColor : Color2.HINT_TEXT, null, 1, composerImpl, 196608, 80);
            ComposeUtils.spacer(composerImpl, Padding.height(base, 3.0F));
            Long durationMs = track.durationMs;
            // Details are added in a fixed order: "Video", "E" for explicit, the cleaned artist
            // names when isPlaying is true and they are not blank, then the formatted duration
            // when showArtist is true and the duration is positive. Example: an explicit audio
            // track with artists and 200000 ms, both flags true, gives "E", the names and the
            // formatted duration, joined by padded middle dots.
            ListBuilder details = CollectionUtils.createListBuilder();
            MediaKind kind = track.kind;
            if (kind == MediaKind.MUSIC_VIDEO || kind == MediaKind.VIDEO || PlayerScreenKt.isVideoMedia(track)) {
                details.add("Video");
            }
            if (track.explicit) {
                details.add("E");
            }
            if (isPlaying && !StringUtils.isBlank(track.getArtistNames())) {
                details.add(TextCleaner.clean(track.getArtistNames()));
            }
            if (showArtist && durationMs != null && durationMs > 0L) {
                details.add(StringFormat.format(durationMs.longValue()));
            }
            String detailText = ListUtils.joinToString(CollectionUtils.build(details), "  \u00b7  ", null, null, null, 62);
            // An empty join adds no detail line, for example a non-explicit audio track with both
            // flags false.
            if (detailText.length() > 0) {
                composerImpl.startReplaceGroup(-893177842);
                TextStyle detailStyle = TextStyles.BODY_MEDIUM;
                Modifier detailModifier;
                if (showTrackNumbers) {
                    composerImpl.startReplaceGroup(525381096);
                    detailModifier = MarqueeModifiers.fadingMarquee(base, true, 0.0F, composerImpl, 54, 254);
                    composerImpl.end(false);
                } else {
                    composerImpl.startReplaceGroup(525382164);
                    composerImpl.end(false);
                    detailModifier = base;
                }
                // The detail line uses the primary colour at 82% alpha when showTrackNumbers is
                // true, the secondary colour otherwise.
                Text.text(detailText, detailStyle, detailModifier,
                        showTrackNumbers ? ColorValue.withAlpha(0.82F, Color2.primaryColor) : Color2.SECONDARY, null, 1,
                        composerImpl, 196608, 80);
                composerImpl.end(false);
            } else {
                composerImpl.startReplaceGroup(-892862634);
                composerImpl.end(false);
            }
            composerImpl.end(true);
            boolean idChanged2 = composerImpl.changed(trackId);
            Object statusFlow = composerImpl.rememberedValue();
            // The status flow is rebuilt only when the track id changes, and distinctUntilChanged
            // drops repeated equal values. The current map entry seeds the initial value, so the
            // first frame already shows the stored status.
            if (idChanged2 || statusFlow == empty) {
                kotlinx.coroutines.flow.MutableStateFlow statusStore = appContainer.downloadManager.downloadState;
                statusFlow = kotlinx.coroutines.flow.FlowKt.distinctUntilChanged(new TrackStatusFlow(statusStore, track, (byte) 4));
                composerImpl.updateRememberedValue(statusFlow);
            }
            SettableValue downloadStatus = BaseState.collectAsState((kotlinx.coroutines.flow.Flow) statusFlow,
                    ((Map) appContainer.downloadManager.downloadState.getValue()).get(new TrackId(trackId)), composerImpl, 0);
            DownloadInfo status = (DownloadInfo) downloadStatus.getValue();
            DownloadState keepState;
            if (status != null) {
                keepState = status.status;
            } else {
                keepState = null;
            }
            DownloadState queued = DownloadState.Queued;
            DownloadState keeping = DownloadState.Keeping;
            DownloadState kept = DownloadState.Kept;
            // The indicator appears only for Queued, Keeping or Kept; any other status, or none,
            // adds nothing. Queued and Keeping both count as keeping, and progress falls back to 0
            // when the status has gone.
            if (keepState != kept && keepState != keeping && keepState != queued) {
                composerImpl.startReplaceGroup(622783136);
                composerImpl.end(false);
            } else {
                composerImpl.startReplaceGroup(622495797);
                ComposeUtils.spacer(composerImpl, SizeModifiers.width(base, 8.0F));
                boolean isKept;
                if (keepState == kept) {
                    isKept = true;
                } else {
                    isKept = false;
                }
                boolean isKeeping = keepState == keeping || keepState == queued;
                DownloadInfo latestStatus = (DownloadInfo) downloadStatus.getValue();
                ActionButtonsKt.DownloadIndicator(isKept, isKeeping, latestStatus != null ? latestStatus.progress : 0.0F, null,
                        composerImpl, 0);
                composerImpl.end(false);
            }
            ComposeUtils.spacer(composerImpl, SizeModifiers.width(base, 4.0F));
            // The more-button action captures actions and track and is rebuilt when either
            // changes.
            boolean menuInvalid = composerImpl.changed(actions) | composerImpl.changedInstance(track);
            Object menuAction = composerImpl.rememberedValue();
            if (menuInvalid || menuAction == empty) {
                menuAction = new ActionRunner(actions, track, (byte) 11);
                composerImpl.updateRememberedValue(menuAction);
            }
            // $dirty << 3 & 0x380 moves showTrackNumbers' slot from 0x70 to 0x380.
            ActionButtonsKt.MoreButton($dirty << 3 & 0x380, composerImpl, (ClickAction) menuAction, null, null,
                    showTrackNumbers);
            // The first end(true) closes the content row, the second the outer swipe box.
            composerImpl.end(true);
            composerImpl.end(true);
        } else {
            composerImpl.skipToGroupEnd();
            // When skipped, the caller's onPlay and onMore go to the restarter; when the body ran,
            // the resolved onPlay and onMore are passed instead.
            restartOnPlay = onPlay;
            restartOnMore = onMore;
        }
        RestartScope endRestartGroup = composerImpl.endRestartGroup();
        if (endRestartGroup != null) {
            endRestartGroup.block = new SongRowRestarter(track, showTrackNumbers, showArtwork, showDuration, showArtist,
                    isPlaying, isDimmed, showActionButton, restartOnPlay, restartOnMore, onSwipeLeft, $changed, $default);
        }
    }

    /** addSongSection under the name SectionRenderer's song lists call. */
    public static final void songItems(ComponentScope listScope, List tracks, String sourceId, boolean showSource,
            String sectionKey, ValueAction onTrackAction) {
        // Forwards every argument unchanged to the ComponentScope overload.
        addSongSection(listScope, tracks, sourceId, showSource, sectionKey, onTrackAction);
    }

    /** addSongSection over the ListScope OfflineAlbumsContent holds its list by. */
    public static final void addSongSection(ListScope listScope, List tracks, String sourceId, boolean showSource,
            String sectionKey, ValueAction onTrackAction) {
        // The cast selects the ComponentScope overload; without it, overload resolution would pick
        // this method and it would call itself.
        addSongSection((ComponentScope) listScope, tracks, sourceId, showSource, sectionKey, onTrackAction);
    }

    /**
     * Adds a song section to listScope: nothing for an empty list, otherwise one header child
     * keyed sectionKey + ":head" (for "album", "album:head") and one child per track. hasDurations
     * is worked out once here and given to the header and to every item, so all rows of a section
     * agree on showing durations.
     */
    public static final void addSongSection(ComponentScope listScope, List tracks, String sourceId, boolean showSource,
            String sectionKey, ValueAction onTrackAction) {
        if (tracks.isEmpty()) {
            return;
        }
        // Same search as in queueSheet: true as soon as one track has a non-null duration, false
        // when none does.
        boolean hasDurations;
        anyChecked: {
            noneFound: {
                if (!tracks.isEmpty()) {
                    Iterator iterator = tracks.iterator();
                    do {
                        if (!iterator.hasNext()) {
                            break noneFound;
                        }
                    } while (((Track) iterator.next()).durationMs == null);
                    hasDurations = true;
                    break anyChecked;
                }
            }
            hasDurations = false;
        }
        String headerKey = sectionKey.concat(":head");
        SectionHeaderContent header = new SectionHeaderContent(hasDurations);
        // The header is added before the items, so it comes first in the section.
        ComponentScope.addChild(listScope, headerKey, (kotlin.jvm.functions.Function3) new ComposableBlock(-9412035, true, header)::invoke, 2);
        KeyPrefixLambda keyPrefix = new KeyPrefixLambda(sectionKey, (byte) 18);
        int size = tracks.size();
        ItemKeyLambda itemKey = new ItemKeyLambda(keyPrefix, tracks, (byte) 27);
        ItemTypeLambda itemType = new ItemTypeLambda((byte) 24, tracks, false);
        SongItemContent itemContent = new SongItemContent(tracks, sourceId, showSource, hasDurations, onTrackAction);
        // size tells the scope how many items to add. Keys come from ItemKeyLambda over the
        // sectionKey prefix and the list, and each item's content is built by SongItemContent from
        // the list, sourceId, showSource, hasDurations and onTrackAction.
        listScope.addChildInternal(size, itemKey, itemType, new ComposableBlock(2039820996, true, itemContent));
    }
}

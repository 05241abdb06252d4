package app.core;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

/**
 * One Callback3 that runs one of several composable bodies chosen by variant. Each constructor
 * puts its values in different slots, and invoke casts them per variant, so slot order in a
 * constructor must match the casts in its case.
 */
public final class ScreenLambda implements kotlin.jvm.functions.Function3, ComposableFunction3 {
    // Selects which composable body invoke runs; the other fields hold that body's captured values.
    public final byte variant;
    public final Object first;
    public final Object second;
    public final Object third;
    public final Object fourth;
    public final Object fifth;

    public ScreenLambda(ChartController chartController, MediaRecord mediaRecord, LayoutProvider layoutProvider, AppContainer appContainer, ObservedState followState) {
        this.variant = (byte) 0;
        this.first = chartController;
        this.second = mediaRecord;
        this.third = layoutProvider;
        this.fourth = appContainer;
        this.fifth = followState;
    }

    /**
     * The album id string goes in second, while third to fifth keep the same roles as in variant
     * 0.
     */
    public ScreenLambda(AlbumData albumInfo, LayoutProvider layoutProvider, AppContainer appContainer, ObservedState followState, String str) {
        this.variant = (byte) 1;
        this.first = albumInfo;
        this.third = layoutProvider;
        this.fourth = appContainer;
        this.fifth = followState;
        this.second = str;
    }

    /**
     * Used for variants 2 and 4. Both of those cases read fourth as a SettableValue and fifth as a
     * ObservedState. The variant passed must be the one whose case expects these argument types, or
     * the casts in invoke throw ClassCastException.
     */
    public ScreenLambda(Object firstValue, Object secondValue, Object thirdValue, ObservedState state, SettableValue settableValue, byte variant) {
        this.variant = variant;
        this.first = firstValue;
        this.second = secondValue;
        this.third = thirdValue;
        this.fifth = state;
        this.fourth = settableValue;
    }

    public ScreenLambda(LikedSongsInfo likedSongsInfo, List list, AppContainer appContainer, LayoutProvider layoutProvider, ChartController chartController) {
        this.variant = (byte) 3;
        this.second = likedSongsInfo;
        this.fifth = list;
        this.fourth = appContainer;
        this.third = layoutProvider;
        this.first = chartController;
    }

    /**
     * Variant 5 has no case label of its own. It runs the default branch of invoke.
     */
    public ScreenLambda(ResultLauncher importDialogHost, PlaylistImporter playlistImporter, ClickAction clickAction, ChartController chartController, SettableValue importState) {
        this.variant = (byte) 5;
        this.second = importDialogHost;
        this.third = playlistImporter;
        this.fourth = clickAction;
        this.first = chartController;
        this.fifth = importState;
    }

    @Override
    public final Object invoke(Object scope, Object composerArg, Object flagsArg) {
        byte variant = this.variant;
        NodeFactory nodeConstructor = ComposeViewNode.CONSTRUCTOR;
        // Used as the follow icon in variant 0, replaced by Plus when not following. In variant 4
        // it marks the custom row once a custom value exists.
        IconType icon = IconType.Check;
        ModifierCompanion baseModifier = ModifierCompanion.INSTANCE;
        EmptyMarker empty = ComposerConstants.EMPTY;
        VoidResult unit = VoidResult.INSTANCE;
        Object fifth = this.fifth;
        Object first = this.first;
        Object fourth = this.fourth;
        Object third = this.third;
        Object second = this.second;
        switch (variant) {
            case 0: {
                ChartController chartController = (ChartController) first;
                MediaRecord record = (MediaRecord) second;
                LayoutProvider layoutProvider = (LayoutProvider) third;
                AppContainer appContainer = (AppContainer) fourth;
                ObservedState following = (ObservedState) fifth;
                ContentScope contentScope = (ContentScope) scope;
                UiComposer uiComposer = (UiComposer) composerArg;
                int flags = (Integer) flagsArg;
                // Fails with NullPointerException if the scope argument is null.
                contentScope.getClass();
                // False only when bit 0x10 is set and bit 0x01 is clear. For example, flags 16
                // gives 16 & 17 = 16, so the body may be skipped, while 17 or 0 both run it.
                boolean shouldRun = (flags & 0x11) != 16;
                int forceFlag = flags & 1;
                UiComposerImpl composer = (UiComposerImpl) uiComposer;
                // When the composer declines, skipToGroupEnd keeps the previously emitted content.
                if (composer.shouldExecute(forceFlag, shouldRun)) {
                    Modifier2 modifier = Padding.edges(Padding.fillMaxWidth(baseModifier, 1.0F), 0.0F, 10.0F, 0.0F, 0.0F, 13);
                    RowPolicy measurePolicy = RowPolicies.rowPolicy(Arrangements.center, Alignments.H, composer, 54);
                    int keyHash = Long.hashCode(composer.compoundKeyHash);
                    ComposeSlot localMap = composer.currentCompositionLocalMap();
                    Modifier2 materializedModifier = ComposedModifier.materialize(composer, modifier);
                    AppTheme.INSTANCE.getClass();
                    // Opens a reusable node that end(true) below closes. A node is created when
                    // inserting and the existing one is reused otherwise.
                    composer.startReusableNode();
                    if (composer.inserting) {
                        composer.createNode(nodeConstructor);
                    } else {
                        composer.useNode();
                    }
                    NodeUpdates.set(composer, NodeSetters.SET_MEASURE_POLICY, measurePolicy);
                    NodeUpdates.set(composer, NodeSetters.SET_LOCALS, localMap);
                    Integer keyHashValue = keyHash;
                    NodeUpdates.set(composer, NodeSetters.SET_KEY_HASH, keyHashValue);
                    // Pending node updates are applied before the modifier is set.
                    NodeUpdates.sendUnit(composer);
                    NodeUpdates.set(composer, NodeSetters.SET_MODIFIER, materializedModifier);
                    // Uses | instead of ||, so every changed call runs and each input is compared
                    // on every pass.
                    boolean shuffleChanged = composer.changed(chartController) | composer.changedInstance(record);
                    Object shuffleAction = composer.rememberedValue();
                    // Built again when an input changed or the remembered slot is still empty.
                    // Otherwise the earlier instance is reused. The order of rememberedValue calls
                    // must stay the same on every pass.
                    if (shuffleChanged || shuffleAction == empty) {
                        shuffleAction = new RecordAction(chartController, record);
                        composer.updateRememberedValue(shuffleAction);
                    }
                    ClickAction onShuffle = (ClickAction) shuffleAction;
                    Button.iconButton(IconType.Shuffle, "Shuffle", onShuffle, null, 42.0F, 17.0F, false, false, null, null, composer, 221238, 968);
                    MathUtils.spacer(composer, Padding.height(baseModifier, 14.0F));
                    boolean playChanged = composer.changedInstance(record) | composer.changed(chartController);
                    Object playAction = composer.rememberedValue();
                    if (playChanged || playAction == empty) {
                        // Same class as the shuffle action but with the arguments in the opposite
                        // order. The order is the only difference between the two.
                        playAction = new RecordAction(record, chartController);
                        composer.updateRememberedValue(playAction);
                    }
                    ActionButtonsKt.LabeledIconButton("Play", (ClickAction) playAction, null, false, composer, 6, 12);
                    MathUtils.spacer(composer, Padding.height(baseModifier, 14.0F));
                    // With following true this shows Following with the Check icon. With following
                    // false it shows Follow with Plus.
                    String str = ((Boolean) following.getValue()).booleanValue() ? "Following" : "Follow";
                    if (!(Boolean) following.getValue()) {
                        icon = IconType.Plus;
                    }
                    boolean isFollowing = (Boolean) following.getValue();
                    boolean followChanged = composer.changedInstance(layoutProvider) | composer.changedInstance(appContainer) | composer.changedInstance(record) | composer.changed(following);
                    Object followAction = composer.rememberedValue();
                    if (followChanged || followAction == empty) {
                        // Byte 1 selects the record follow action. The album variant uses byte 2.
                        followAction = new ActionInvoker(layoutProvider, appContainer, record, following, (byte) 1);
                        composer.updateRememberedValue(followAction);
                    }
                    Button.pillButton(str, null, icon, null, (ClickAction) followAction, isFollowing, false, composer, 0, 202);
                    // Closes the node opened by startReusableNode.
                    composer.end(true);
                } else {
                    composer.skipToGroupEnd();
                }
                return unit;
            }
            case 1: {
                AlbumData albumInfo = (AlbumData) first;
                LayoutProvider layoutProvider = (LayoutProvider) third;
                AppContainer appContainer = (AppContainer) fourth;
                ObservedState following = (ObservedState) fifth;
                String albumId = (String) second;
                ContentScope contentScope = (ContentScope) scope;
                UiComposer uiComposer = (UiComposer) composerArg;
                int flags = (Integer) flagsArg;
                contentScope.getClass();
                boolean shouldRun = (flags & 0x11) != 16;
                int forceFlag = flags & 1;
                UiComposerImpl composer = (UiComposerImpl) uiComposer;
                if (composer.shouldExecute(forceFlag, shouldRun)) {
                    Modifier2 modifier = Padding.edges(Padding.fillMaxWidth(baseModifier, 1.0F), 0.0F, 6.0F, 0.0F, 16.0F, 5);
                    HorizontalAlign alignment = Alignments.START;
                    ColumnMeasurePolicy measurePolicy = ColumnHelper.columnLayout(Arrangements.START, alignment, composer, 48);
                    int keyHash = Long.hashCode(composer.compoundKeyHash);
                    ComposeSlot localMap = composer.currentCompositionLocalMap();
                    Modifier2 materializedModifier = ComposedModifier.materialize(composer, modifier);
                    AppTheme.INSTANCE.getClass();
                    composer.startReusableNode();
                    if (composer.inserting) {
                        composer.createNode(nodeConstructor);
                    } else {
                        composer.useNode();
                    }
                    NodeUpdates.set(composer, NodeSetters.SET_MEASURE_POLICY, measurePolicy);
                    NodeUpdates.set(composer, NodeSetters.SET_LOCALS, localMap);
                    Integer keyHashValue = keyHash;
                    NodeUpdates.set(composer, NodeSetters.SET_KEY_HASH, keyHashValue);
                    NodeUpdates.sendUnit(composer);
                    NodeUpdates.set(composer, NodeSetters.SET_MODIFIER, materializedModifier);
                    List list = albumInfo.tracks;
                    Boolean isFollowing = (Boolean) following.getValue();
                    // Unboxing fails with NullPointerException if the follow state holds null.
                    isFollowing.booleanValue();
                    boolean followChanged = composer.changedInstance(layoutProvider) | composer.changedInstance(appContainer) | composer.changedInstance(albumInfo) | composer.changed(following);
                    Object followAction = composer.rememberedValue();
                    if (followChanged || followAction == empty) {
                        ActionInvoker actionInvoker = new ActionInvoker(layoutProvider, appContainer, albumInfo, following, (byte) 2);
                        composer.updateRememberedValue(actionInvoker);
                        followAction = actionInvoker;
                    }
                    ClickAction onFollow = (ClickAction) followAction;
                    SyncManager.Companion.getClass();
                    // Fails with NullPointerException on a null id before it is used in the key.
                    // For example, "abc" becomes "abc|album", the kept collection's key SyncManager reads.
                    albumId.getClass();
                    SongListComposables.songActionRow(list, isFollowing, onFollow, albumId.concat("|album"), false, null, composer, 0, 48);
                    composer.end(true);
                } else {
                    composer.skipToGroupEnd();
                }
                return unit;
            }
            case 2: {
                Downloader invisible = (Downloader) first;
                SettableValue bands = (SettableValue) second;
                MutableIntState selectedBand = (MutableIntState) third;
                ObservedState enabled = (ObservedState) fifth;
                SettableValue settableValue = (SettableValue) fourth;
                ContentScope contentScope = (ContentScope) scope;
                UiComposer uiComposer = (UiComposer) composerArg;
                int flags = (Integer) flagsArg;
                contentScope.getClass();
                boolean shouldRun = (flags & 0x11) != 16;
                int forceFlag = flags & 1;
                UiComposerImpl composer = (UiComposerImpl) uiComposer;
                if (composer.shouldExecute(forceFlag, shouldRun)) {
                    List bandList = (List) bands.getValue();
                    // Clamped into 0..size inclusive. With 3 bands, a value of 7 gives 3 and -2
                    // gives 0.
                    int index = MathUtils.coerceIn(((Number) ((IntStateHolder) selectedBand).getValue()).intValue(), 0, ((List) bands.getValue()).size());
                    boolean isEnabled = (Boolean) enabled.getValue();
                    // Remembered on first composition with no input checked, so the selectedBand
                    // captured then is kept.
                    Object indexAction = composer.rememberedValue();
                    if (indexAction == empty) {
                        indexAction = new IndexAction(selectedBand, (byte) 0);
                        composer.updateRememberedValue(indexAction);
                    }
                    kotlin.jvm.functions.Function1 onIndexChange = (kotlin.jvm.functions.Function1) indexAction;
                    // Keyed only on invisible. A new bands or selectedBand alone does not rebuild
                    // this action.
                    boolean bandChanged = composer.changedInstance(invisible);
                    Object bandAction = composer.rememberedValue();
                    if (bandChanged || bandAction == empty) {
                        bandAction = new EqualiserBandChange(invisible, bands, selectedBand);
                        composer.updateRememberedValue(bandAction);
                    }
                    kotlin.jvm.functions.Function3 onBandChange = (kotlin.jvm.functions.Function3) (kotlin.Function) bandAction;
                    boolean sourceChanged = composer.changedInstance(invisible);
                    Object sourceAction = composer.rememberedValue();
                    if (sourceChanged || sourceAction == empty) {
                        sourceAction = new ArtistSource(invisible, bands, (byte) 19);
                        composer.updateRememberedValue(sourceAction);
                    }
                    ClickAction onSource = (ClickAction) sourceAction;
                    // Like the index action, created once and never rebuilt for a new
                    // settableValue.
                    Object selectAction = composer.rememberedValue();
                    if (selectAction == empty) {
                        selectAction = new SelectAction(settableValue, (byte) 17);
                        composer.updateRememberedValue(selectAction);
                    }
                    EqualizerKt.BandDetails(bandList, index, isEnabled, onIndexChange, onBandChange, onSource, (ClickAction) selectAction, composer, 1575936);
                } else {
                    composer.skipToGroupEnd();
                }
                return unit;
            }
            case 3: {
                LikedSongsInfo likedSongsInfo = (LikedSongsInfo) second;
                List tracks = (List) fifth;
                AppContainer appContainer = (AppContainer) fourth;
                LayoutProvider layoutProvider = (LayoutProvider) third;
                ChartController chartController = (ChartController) first;
                ContentScope contentScope = (ContentScope) scope;
                UiComposer uiComposer = (UiComposer) composerArg;
                int flags = (Integer) flagsArg;
                contentScope.getClass();
                boolean shouldRun = (flags & 0x11) != 16;
                int forceFlag = flags & 1;
                UiComposerImpl composer = (UiComposerImpl) uiComposer;
                if (composer.shouldExecute(forceFlag, shouldRun)) {
                    List items;
                    // Without liked-songs info, artwork items come from at most the first 3
                    // tracks. Five tracks give 3 items and an empty list gives none.
                    if (likedSongsInfo != null) {
                        items = likedSongsInfo.items;
                    } else {
                        Iterable firstTracks = kotlin.collections.CollectionsKt.take(tracks, 3);
                        // Presized from the collection size when it is known, otherwise 10.
                        ArrayList artworkItems = new ArrayList<>(kotlin.collections.CollectionsKt.collectionSizeOrDefault(firstTracks, 10));
                        for (Track track : (Iterable<Track>) firstTracks) {
                            artworkItems.add(new ArtworkEntry(track.trackId, track.artwork));
                        }
                        items = artworkItems;
                    }
                    // Counts all tracks, not just the three used for artwork.
                    String countText = Sheets.countText(tracks.size());
                    ArtworkSource artwork;
                    // Artwork falls back from the info's own artwork, to the first track's
                    // artwork, to ArtworkSource.EMPTY when there are no tracks.
                    if (likedSongsInfo == null || (artwork = likedSongsInfo.artwork) == null) {
                        Track firstTrack = (Track) kotlin.collections.CollectionsKt.firstOrNull(tracks);
                        if (firstTrack != null) {
                            artwork = firstTrack.artwork;
                        } else {
                            ArtworkSource.Companion.getClass();
                            artwork = ArtworkSource.EMPTY;
                        }
                    }
                    SongListComposables.playlistHeader("Liked Songs", countText, artwork, items, MathUtils.composableLambda(982015168, new ComposeLambda(tracks, appContainer, layoutProvider, chartController), composer), composer, 24582);
                } else {
                    composer.skipToGroupEnd();
                }
                return unit;
            }
            case 4: {
                ClickAction onSelect = (ClickAction) first;
                // Null when no custom duration is set, which shows "Custom Duration" with no icon.
                Number customMinutes = (Integer) second;
                ClickAction onCustom = (ClickAction) third;
                ObservedState afterThisSong = (ObservedState) fifth;
                // Holds the selected minute value or null. Null leaves every duration row
                // unselected.
                ObservedState selectedMinutes = (SettableValue) fourth;
                SheetScope sheetScope = (SheetScope) scope;
                UiComposer uiComposer = (UiComposer) composerArg;
                int flags = (Integer) flagsArg;
                sheetScope.getClass();
                boolean shouldRun = (flags & 0x11) != 16;
                int forceFlag = flags & 1;
                UiComposerImpl composer = (UiComposerImpl) uiComposer;
                if (composer.shouldExecute(forceFlag, shouldRun)) {
                    boolean isAfterThisSong = (Boolean) afterThisSong.getValue();
                    boolean afterChanged = composer.changed(onSelect);
                    Object afterAction = composer.rememberedValue();
                    if (afterChanged || afterAction == empty) {
                        afterAction = new ClickWrapper(onSelect, (byte) 27);
                        composer.updateRememberedValue(afterAction);
                    }
                    ComposeUtils.toggleRow("After This Song", isAfterThisSong, (ClickAction) afterAction, composer, 6);
                    // Groups the variable-length list of duration rows. It is closed by end(false)
                    // after the loop.
                    composer.startReplaceableGroup(590361274);
                    Iterator it = SleepTimer.durations.iterator();
                    while (it.hasNext()) {
                        int minutes = ((Number) it.next()).intValue();
                        ComposeUtils.gap(0, composer);
                        // Only 60 gets its own label. Every other value goes through withSuffix.
                        String label = minutes == 60 ? "1 Hour" : CanvasState.withSuffix(minutes, " Minutes");
                        Integer selected = (Integer) selectedMinutes.getValue();
                        boolean isSelected = selected != null && minutes == selected.intValue();
                        // The minute is part of the key, so each row keeps an action bound to its
                        // own duration.
                        boolean minuteChanged = composer.changedInt(minutes) | composer.changed(onSelect);
                        Object minuteAction = composer.rememberedValue();
                        if (minuteChanged || minuteAction == empty) {
                            minuteAction = new MinuteSelectAction(minutes, onSelect);
                            composer.updateRememberedValue(minuteAction);
                        }
                        ComposeUtils.toggleRow(label, isSelected, (ClickAction) minuteAction, composer, 0);
                    }
                    composer.end(false);
                    ComposeUtils.gap(0, composer);
                    ComposeUtils.optionRow(customMinutes != null ? icon : null,
                            customMinutes != null ? "Custom  ·  ".concat(ComposeUtils.formatMinutes(customMinutes.intValue()))
                            : "Custom Duration", null, true, onCustom, composer, 3072, 4);
                    // The off row is emitted only when a duration is selected or after-this-song
                    // is on. The empty group with a distinct key keeps the two branches apart.
                    if ((Integer) selectedMinutes.getValue() == null && !(Boolean) afterThisSong.getValue()) {
                        composer.startReplaceableGroup(1121983513);
                        composer.end(false);
                    } else {
                        composer.startReplaceableGroup(1121868193);
                        ComposeUtils.gap(0, composer);
                        boolean offChanged = composer.changed(onSelect);
                        Object offAction = composer.rememberedValue();
                        if (offChanged || offAction == empty) {
                            offAction = new ClickWrapper(onSelect, (byte) 28);
                            composer.updateRememberedValue(offAction);
                        }
                        ComposeUtils.optionRow(IconType.Close, "Turn Off Timer", null, false, (ClickAction) offAction, composer, 54, 12);
                        composer.end(false);
                    }
                } else {
                    composer.skipToGroupEnd();
                }
                return unit;
            }
            default: {
                ResultLauncher importDialogHost = (ResultLauncher) second;
                PlaylistImporter importer = (PlaylistImporter) third;
                ClickAction clickAction = (ClickAction) fourth;
                ChartController chartController = (ChartController) first;
                ObservedState importState = (ObservedState) fifth;
                SheetScope sheetScope = (SheetScope) scope;
                UiComposer uiComposer = (UiComposer) composerArg;
                int flags = (Integer) flagsArg;
                sheetScope.getClass();
                boolean shouldRun = (flags & 0x11) != 16;
                int forceFlag = flags & 1;
                UiComposerImpl composer = (UiComposerImpl) uiComposer;
                if (composer.shouldExecute(forceFlag, shouldRun)) {
                    PlaylistImportState importStatus = (PlaylistImportState) importState.getValue();
                    // Each import status below is wrapped in its own replaceable group with a
                    // distinct key, so switching status replaces the content rather than reusing
                    // it.
                    if (LayoutHelper.equalsNullSafe(importStatus, ImportIdle.INSTANCE)) {
                        composer.startReplaceableGroup(-1792361634);
                        boolean hostChanged = composer.changedInstance(importDialogHost);
                        Object hostAction = composer.rememberedValue();
                        if (hostChanged || hostAction == empty) {
                            hostAction = new PermissionRequester(importDialogHost, (byte) 5);
                            composer.updateRememberedValue(hostAction);
                        }
                        ClickAction onRequest = (ClickAction) hostAction;
                        boolean linkChanged = composer.changedInstance(importer);
                        Object linkAction = composer.rememberedValue();
                        if (linkChanged || linkAction == empty) {
                            // Wraps a reference to the importer's importLink(String), passed on as
                            // a ValueAction.
                            linkAction = new ReferenceAdapter(1, importer, PlaylistImporter.class, "importLink", "importLink(Ljava/lang/String;)V", 0,
                                    (byte) 21);
                            composer.updateRememberedValue(linkAction);
                        }
                        ComposeHelpers.showImportOptions(onRequest, (de2) (kotlin.Function) linkAction, composer, 0);
                        composer.end(false);
                    } else if (importStatus instanceof ImportMessage) {
                        composer.startReplaceableGroup(-1792357769);
                        String message = ((ImportMessage) importStatus).message;
                        boolean stopChanged = composer.changedInstance(importer);
                        Object stopAction = composer.rememberedValue();
                        if (stopChanged || stopAction == empty) {
                            // Both stop actions target stop(). Bytes 10 and 11 keep the message
                            // and progress forms as separate variants.
                            stopAction = new ActionInvoker3(0, importer, PlaylistImporter.class, "stop", "stop()V", 0, (byte) 10);
                            composer.updateRememberedValue(stopAction);
                        }
                        ComposeHelpers.showStopDialog(message, null, null, (ClickAction) (kotlin.Function) stopAction, composer, 432);
                        composer.end(false);
                    } else if (importStatus instanceof ImportProgress) {
                        composer.startReplaceableGroup(-1792353867);
                        ImportProgress importProgress = (ImportProgress) importStatus;
                        int total = importProgress.total;
                        int done = importProgress.done;
                        String title = importProgress.title;
                        int playlistCount = importProgress.playlistCount;
                        // The "Playlist i of n" part is included only when playlistCount exceeds
                        // 1, and is null otherwise. The song part reads, for example, "4 of 10
                        // songs".
                        String details = String.join("  ·  ", kotlin.collections.CollectionsKt.listOfNotNull(new String[]{playlistCount > 1 ? Formatter.join(importProgress.playlistIndex, playlistCount, "Playlist ", " of ") : null,
                                done + " of " + total + " songs"}));
                        // Null when total is 0, which avoids 0/0 giving NaN. Otherwise done 3 of
                        // 12 gives 0.25.
                        Float progress = total > 0 ? Float.valueOf((float) done / total) : null;
                        boolean stopChanged = composer.changedInstance(importer);
                        Object stopAction = composer.rememberedValue();
                        if (stopChanged || stopAction == empty) {
                            stopAction = new ActionInvoker3(0, importer, PlaylistImporter.class, "stop", "stop()V", 0, (byte) 11);
                            composer.updateRememberedValue(stopAction);
                        }
                        ComposeHelpers.showStopDialog(title, details, progress, (ClickAction) (kotlin.Function) stopAction, composer, 0);
                        composer.end(false);
                    } else if (importStatus instanceof ImportComplete) {
                        composer.startReplaceableGroup(-1792342409);
                        ImportSummary syncSummary = ((ImportComplete) importStatus).summary;
                        // Rebuilt when either the click action or the chart controller changes.
                        boolean syncChanged = composer.changed(clickAction) | composer.changed(chartController);
                        Object syncAction = composer.rememberedValue();
                        if (syncChanged || syncAction == empty) {
                            syncAction = new SyncAction(clickAction, chartController, (byte) 8);
                            composer.updateRememberedValue(syncAction);
                        }
                        ComposeHelpers.showSyncSummary(syncSummary, (ValueAction) syncAction, clickAction, composer, 0);
                        composer.end(false);
                    } else if (importStatus instanceof ImportError) {
                        composer.startReplaceableGroup(272111792);
                        Text.text("Couldn't Bring It In", TextStyles.DISPLAY_MEDIUM, null, 0L, new TextConfig(3), 0, composer, 6, 108);
                        MathUtils.spacer(composer, Padding.width(baseModifier, 12.0F));
                        Text.text(((ImportError) importStatus).message, TextStyles.TITLE_MEDIUM, null, Color2.muted, new TextConfig(3), 0, composer, 0, 100);
                        MathUtils.spacer(composer, Padding.width(baseModifier, 24.0F));
                        boolean retryChanged = composer.changedInstance(importer);
                        Object retryAction = composer.rememberedValue();
                        if (retryChanged || retryAction == empty) {
                            retryAction = new OwnerAction(importer, (byte) 1);
                            composer.updateRememberedValue(retryAction);
                        }
                        ActionButtonsKt.LabeledIconButton("Try Another", (ClickAction) retryAction, null, false, composer, 6, 12);
                        composer.end(false);
                    } else {
                        // Any status not matched above reaches Assertions.fail. If that call
                        // returns, invoke returns null.
                        composer.startReplaceableGroup(-1792362401);
                        composer.end(false);
                        Assertions.fail();
                        unit = null;
                    }
                } else {
                    composer.skipToGroupEnd();
                }
                return unit;
            }
        }
    }
}

/*
 * Draws a full-screen now-playing view as one composable body that a composer calls with a scope,
 * itself and a packed change mask. The layers are drawn in order: base colour, crossfading
 * artwork, a darkening gradient, queue rows and video players, a header column with a session
 * badge or status line, an optional pulsing aura, the artwork pager, a skip counter, and then wide
 * controls or compact details. Every input is held in a final field set by the constructor and
 * only read inside invoke. Callbacks and modifiers are cached in composer slots, and those slots
 * must be read in the same order on every pass.
 */
package app.core;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function3;

/**
 * Each field is fixed at construction, so a new instance is needed for new inputs. Mutable values
 * arrive as state holders that invoke reads on every pass, which makes recomposition see their
 * changes.
 */
public final class NowPlayingScreen implements Function3 {
    /**
     * Used as the key for every remembered layer lambda, so changing it rebuilds the backdrop,
     * gradient, row, video and counter layers.
     */
    public final Function1 layerSource;
    public final Track track;
    /**
     * Chooses between the bounds of wideLayout and compactLayout everywhere, and between
     * TrackHeader and TrackDetails at the end.
     */
    public final boolean isWide;
    /**
     * Compared against NoneStyle.INSTANCE to decide whether queue rows are drawn, and also folded
     * into the pager key and the page-settled action.
     */
    public final PlaybackMode mode;
    public final HistoryList queueEntries;
    /**
     * Scanned from the end to pair each queue entry with a player, iterated to draw one
     * VideoPlayer per element, and read by the derived dimmed state.
     */
    public final HistoryList playerStates;
    public final ThemeColors wideLayout;
    public final LayoutSpec2 compactLayout;
    public final PillLayout pillLayout;
    public final SwipeAnimationState dragState;
    public final AppContainer appContainer;
    public final SettableValue playbackState;
    /**
     * When true, queue highlighting, editing and swiping on the artwork are all turned off.
     */
    public final boolean readOnly;
    public final MetadataSource metadata;
    public final ChartController controller;
    public final ClickAction onTap;
    public final NavigateAction onNavigate;
    public final HapticFeedbackHelper haptics;
    public final Animation animation;
    public final LayoutProvider layoutProvider;
    public final FloatState likedState;
    public final SwipeAnimationState secondarySwipe;
    public final SwipeAnimationState primarySwipe;
    public final FloatState overlayVisible;
    /**
     * Boolean holder that gates the aura, video autoplay and swipe-enabled, and is forwarded as
     * the expanded flag to most children.
     */
    public final FloatState expanded;
    public final SettableValue toggleState;
    public final FloatState sessionState;
    public final SettableValue sessionSheetVisible;
    /**
     * Holds a nullable Long of remaining seconds, where -1 means the timer stops at the end of the
     * song.
     */
    public final FloatState sleepTimer;
    public final FloatState outputDevice;
    public final FloatState showInfoOverlay;
    public final SettableValue artworkMenu;
    public final SettableValue sheetState;

    /**
     * Only stores the arguments, with no checks, so any null reaches invoke unchanged.
     */
    public NowPlayingScreen(Function1 layerSource, Track track, boolean isWide, PlaybackMode mode,
            HistoryList queueEntries, HistoryList playerStates, ThemeColors wideLayout, LayoutSpec2 compactLayout,
            PillLayout pillLayout, SwipeAnimationState dragState, AppContainer appContainer,
            SettableValue playbackState, boolean readOnly, MetadataSource metadata, ChartController controller,
            ClickAction onTap, NavigateAction onNavigate, HapticFeedbackHelper haptics, Animation animation,
            LayoutProvider layoutProvider, FloatState likedState, SwipeAnimationState secondarySwipe,
            SwipeAnimationState primarySwipe, FloatState overlayVisible, FloatState expanded,
            SettableValue toggleState, FloatState sessionState, SettableValue sessionSheetVisible,
            FloatState sleepTimer, FloatState outputDevice, FloatState showInfoOverlay, SettableValue artworkMenu,
            SettableValue sheetState) {
        this.layerSource = layerSource;
        this.track = track;
        this.isWide = isWide;
        this.mode = mode;
        this.queueEntries = queueEntries;
        this.playerStates = playerStates;
        this.wideLayout = wideLayout;
        this.compactLayout = compactLayout;
        this.pillLayout = pillLayout;
        this.dragState = dragState;
        this.appContainer = appContainer;
        this.playbackState = playbackState;
        this.readOnly = readOnly;
        this.metadata = metadata;
        this.controller = controller;
        this.onTap = onTap;
        this.onNavigate = onNavigate;
        this.haptics = haptics;
        this.animation = animation;
        this.layoutProvider = layoutProvider;
        this.likedState = likedState;
        this.secondarySwipe = secondarySwipe;
        this.primarySwipe = primarySwipe;
        this.overlayVisible = overlayVisible;
        this.expanded = expanded;
        this.toggleState = toggleState;
        this.sessionState = sessionState;
        this.sessionSheetVisible = sessionSheetVisible;
        this.sleepTimer = sleepTimer;
        this.outputDevice = outputDevice;
        this.showInfoOverlay = showInfoOverlay;
        this.artworkMenu = artworkMenu;
        this.sheetState = sheetState;
    }

    @Override
    public final Object invoke(Object scope, Object composerArg, Object changedArg) {
        ShapeKind shape = AnimationUtils.ROUNDED;
        AppContainer container = appContainer;
        ComposerImpl composer = (ComposerImpl) composerArg;
        int changed = (Integer) changedArg;
        Float one = 1.0F;
        Float zero = 0.0F;
        // Worked values: changed 16 gives 16 & 0x11 = 16, so skippable is false; changed 17 or 0
        // gives true. The composer combines this with the low bit to decide whether to run the
        // body or skip it.
        boolean skippable = (changed & 0x11) != 16;
        int changedFlag = changed & 1;
        if (composer.shouldExecute(changedFlag, skippable)) {
            FillModifier fillMaxSize = SizeModifiers.FILL_MAX_SIZE;
            Function1 layerSource = this.layerSource;
            boolean sourceChanged = composer.changed(layerSource);
            // Each rememberedValue call consumes the next slot of this group. EMPTY marks a slot
            // that has never been written, so the lambda is built on the first pass or whenever
            // layerSource changed since the last one.
            Object artLayer = composer.rememberedValue();
            EmptyMarker empty = ComposerConstants.EMPTY;
            if (sourceChanged || artLayer == empty) {
                artLayer = new CaptureLambda(layerSource, (byte) 8);
                composer.updateRememberedValue(artLayer);
            }
            // The remembered lambda is attached as a composed modifier over the full-size fill, so
            // it can rebuild its effect from layerSource at composition time.
            Modifier2 backdrop = ThresholdFactory.composed(fillMaxSize, (Function1) artLayer);
            long baseColor = ColorValue.DEFAULT_COLOR;
            // Painting the base colour first gives the later translucent layers a solid ground to
            // blend over.
            BackgroundRenderer.Render(DeferredFactory.colorBackground(backdrop, baseColor, shape), composer, 0);
            Track track = this.track;
            ArtworkSource artwork = track.artwork;
            // A 700 ms tween that animates switches between artworks under the "softArtGround"
            // label. The content lambda receives isWide and layerSource.
            Animation02 tweenSpec = Button.tweenSpec(700, 0, null, 6);
            boolean isWide = this.isWide;
            DrawText.draw(artwork, null, tweenSpec, "softArtGround",
                    MathUtils.composableLambda(274311653, new ComposeLambda2(isWide, layerSource, (byte) 0), composer),
                    composer, 28032);
            // This is a separate slot from the backdrop layer, so the two cached lambdas stay
            // independent even though both are keyed on layerSource.
            boolean gradientSourceChanged = composer.changed(layerSource);
            Object gradientLayer = composer.rememberedValue();
            if (gradientSourceChanged || gradientLayer == empty) {
                gradientLayer = new CaptureLambda(layerSource, (byte) 6);
                composer.updateRememberedValue(gradientLayer);
            }
            Modifier2 gradientModifier = ThresholdFactory.composed(fillMaxSize, (Function1) gradientLayer);
            GradientBrush gradient;
            // Wide layouts stop at 95 percent of the base colour, while compact ones end fully
            // opaque at the bottom and reach their middle stop at 0.5 rather than 0.45.
            if (isWide) {
                AccountTarget[] stops = new AccountTarget[3];
                stops[0] = new AccountTarget(zero, new ColorValue(ColorValue.withAlpha(0.22F, baseColor)));
                Float middle = 0.45F;
                stops[1] = new AccountTarget(middle, new ColorValue(ColorValue.withAlpha(0.62F, baseColor)));
                stops[2] = new AccountTarget(one, new ColorValue(ColorValue.withAlpha(0.95F, baseColor)));
                gradient = BrushFactory.linearGradient(stops, 0.0F, 14);
            } else {
                AccountTarget[] stops = new AccountTarget[3];
                stops[0] = new AccountTarget(zero, new ColorValue(ColorValue.withAlpha(0.2F, baseColor)));
                Float middle = 0.5F;
                stops[1] = new AccountTarget(middle, new ColorValue(ColorValue.withAlpha(0.6F, baseColor)));
                stops[2] = new AccountTarget(one, new ColorValue(baseColor));
                gradient = BrushFactory.linearGradient(stops, 0.0F, 14);
            }
            BackgroundRenderer.Render(DeferredFactory.background(gradientModifier, gradient, null, 6), composer, 0);
            NoneStyle queueMode = NoneStyle.INSTANCE;
            PlaybackMode mode = this.mode;
            // Null-safe equality makes a null mode compare unequal, which hides the queue.
            boolean showQueue = Equality.equalsNullSafe(mode, queueMode);
            ModifierCompanion modifier = ModifierCompanion.INSTANCE;
            HistoryList queueEntries = this.queueEntries;
            HistoryList playerStates = this.playerStates;
            ThemeColors wideLayout = this.wideLayout;
            LayoutSpec2 compactLayout = this.compactLayout;
            SettableValue playbackState = this.playbackState;
            boolean readOnly = this.readOnly;
            Animation animation = this.animation;
            FloatState overlayVisible = this.overlayVisible;
            FloatState expanded = this.expanded;
            if (showQueue) {
                // The distinct replaceable group keys for the two branches keep the slots of queue
                // rows and of the empty branch from being confused when showQueue flips.
                composer.startReplaceableGroup(-1552368321);
                // Iteration runs over the list returned by ListAccess.asSnapshot rather than over
                // queueEntries itself.
                Iterator entries = ListAccess.asSnapshot(queueEntries).list.listIterator(0);
                while (entries.hasNext()) {
                    HistoryRecord entry = (HistoryRecord) entries.next();
                    // Last player state playing this entry's track; fails if the list changes during the scan.
                    int index = playerStates.size() - 1;
                    int expectedModCount = ListAccess.modificationCount(playerStates);
                    Object found;
                    // The loop fetches before it tests, so the last element whose track id matches
                    // wins. Example: for three players where only index 1 matches, index 2 is read
                    // and rejected, then index 1 is read and accepted. An empty list exits at once
                    // with null.
                    do {
                        if (index < 0) {
                            found = null;
                            break;
                        }
                        if (ListAccess.modificationCount(playerStates) != expectedModCount) {
                            Logger3.concurrentModification();
                            return null;
                        }
                        ListAccess.checkIndex(index, playerStates.size());
                        found = playerStates.get(index);
                        index--;
                    } while (!Equality.equalsNullSafe(((PlayerState3) found).track.id, entry.track.id));
                    PlayerState3 player = (PlayerState3) found;
                    // A video entry with no matching player, or with an inactive one, draws
                    // nothing. The empty group still keeps the slot layout aligned across passes.
                    if (PlayerScreenKt.isVideoMedia(entry.track) && (player == null || !player.isActive())) {
                        composer.startReplaceableGroup(861032590);
                        composer.endGroup(false);
                    } else {
                        composer.startReplaceableGroup(839761134);
                        // Keying the group by the entry ties its remembered click lambda and layer
                        // to that entry rather than to its position, so reordering the queue does
                        // not swap callbacks.
                        composer.startGroup(-803529270, entry);
                        // A row is highlighted only while playback is running, editing is allowed,
                        // no overlay is shown and the animation's state flag is false.
                        boolean highlighted = ((CurrentTrackHolder) playbackState.getValue()).isPlaying() && !readOnly
                                && !(Boolean) overlayVisible.getValue() && !(Boolean) animation.state.getValue();
                        boolean isExpanded = (Boolean) expanded.getValue();
                        ColorSpec textColor = compactLayout.queueTextColor;
                        Modifier2 rowWidth = SizeModifiers.fillMaxWidth(modifier, 1.0F);
                        float rowHeight;
                        // In wide mode the row reaches the bottom edge of the artwork bounds; for
                        // example, top 40 with height 300 gives a row 340 tall.
                        if (isWide) {
                            Bounds artworkBounds = wideLayout.artworkBounds;
                            rowHeight = artworkBounds.top + artworkBounds.height;
                        } else {
                            rowHeight = compactLayout.queueRowHeight;
                        }
                        Modifier2 rowModifier = SizeModifiers.height(rowWidth, rowHeight);
                        boolean rowSourceChanged = composer.changed(layerSource);
                        Object rowLayer = composer.rememberedValue();
                        if (rowSourceChanged || rowLayer == empty) {
                            // Rebuilt only when layerSource changes. The playerStates and
                            // animation it captures are not checked as keys.
                            rowLayer = new SuspendLambda3(playerStates, animation, layerSource, (byte) 23);
                            composer.updateRememberedValue(rowLayer);
                        }
                        Modifier2 layeredRow = ThresholdFactory.composed(rowModifier, (Function1) rowLayer);
                        boolean entryChanged = composer.changed(entry);
                        Object onEntryClick = composer.rememberedValue();
                        if (entryChanged || onEntryClick == empty) {
                            // The click lambda binds queueEntries to this entry and is rebuilt
                            // whenever the entry compares as changed.
                            onEntryClick = new DispatchThunk(queueEntries, entry, (byte) 5);
                            composer.updateRememberedValue(onEntryClick);
                        }
                        QueueRows.QueueItem(entry, highlighted, (ClickAction) onEntryClick, textColor, layeredRow,
                                isExpanded, composer, 0);
                        // Two ends are needed here: one for the group keyed by the entry and one
                        // for the replaceable group opened just before it.
                        composer.endGroup(false);
                        composer.endGroup(false);
                    }
                }
                composer.endGroup(false);
            } else {
                composer.startReplaceableGroup(-1551550510);
                composer.endGroup(false);
            }
            // Created once with no key check, so this derived value keeps observing the
            // playerStates captured on the first pass. It is read as a Boolean despite its
            // FloatState type.
            Object dimmedState = composer.rememberedValue();
            if (dimmedState == empty) {
                dimmedState = StateFactory.derivedStateOf(new ComputeTask(playerStates, (byte) 14));
                composer.updateRememberedValue(dimmedState);
            }
            FloatState dimmed = (FloatState) dimmedState;
            composer.startReplaceableGroup(504151666);
            Iterator players = ListAccess.asSnapshot(playerStates).list.listIterator(0);
            SwipeAnimationState primarySwipe;
            ChartController controller;
            // controller and primarySwipe are assigned before the hasNext test so that both are
            // definitely set after the loop, even when there are no players, since later code uses
            // them.
            while (true) {
                boolean hasNext = players.hasNext();
                controller = this.controller;
                primarySwipe = this.primarySwipe;
                if (!hasNext) {
                    break;
                }
                PlayerState3 player = (PlayerState3) players.next();
                // Keying by the player keeps each video's remembered callbacks attached to that
                // player across list changes.
                composer.startGroup(2086451256, player);
                boolean autoPlay;
                // Autoplay requires playback running, no overlay, the primary swipe in motion and
                // the screen expanded. Any one of these being false gives false.
                if (((CurrentTrackHolder) playbackState.getValue()).isPlaying() && !(Boolean) overlayVisible.getValue()
                        && !primarySwipe.isAtRest() && (Boolean) expanded.getValue()) {
                    autoPlay = true;
                } else {
                    autoPlay = false;
                }
                boolean isExpanded = (Boolean) expanded.getValue();
                SettableValue toggleState = this.toggleState;
                boolean toggled = (Boolean) toggleState.getValue();
                Bounds videoBounds;
                if (isWide) {
                    videoBounds = wideLayout.videoBounds;
                } else {
                    videoBounds = compactLayout.videoBounds;
                }
                // The video layer gets alpha 0.5 while dimmed and 0 otherwise, so it draws fully
                // transparent when the derived state is false.
                Modifier2 videoModifier = AlphaModifiers.alpha(PlayerComponents.ringPosition(videoBounds),
                        ((Boolean) dimmed.getValue()).booleanValue() ? 0.5F : 0.0F);
                boolean videoSourceChanged = composer.changed(layerSource);
                Object videoLayer = composer.rememberedValue();
                if (videoSourceChanged || videoLayer == empty) {
                    videoLayer = new CaptureLambda(layerSource, (byte) 7);
                    composer.updateRememberedValue(videoLayer);
                }
                Modifier2 layeredVideo = ThresholdFactory.composed(videoModifier, (Function1) videoLayer);
                boolean playerChanged = composer.changed(player);
                Object onPlayerClick = composer.rememberedValue();
                if (playerChanged || onPlayerClick == empty) {
                    // Binds playerStates to this player and is rebuilt only when the player itself
                    // changes.
                    onPlayerClick = new DispatchThunk(playerStates, player, (byte) 6);
                    composer.updateRememberedValue(onPlayerClick);
                }
                ClickAction playerClick = (ClickAction) onPlayerClick;
                boolean toggleChanged = composer.changed(toggleState);
                Object onToggle = composer.rememberedValue();
                if (toggleChanged || onToggle == empty) {
                    // Holds toggleState so the callback can flip it. It is rebuilt if a different
                    // holder is passed.
                    onToggle = new ToggleLambda(toggleState, (byte) 16);
                    composer.updateRememberedValue(onToggle);
                }
                Function1 toggleCallback = (Function1) onToggle;
                boolean controllerChanged = composer.changed(controller);
                Object onControllerEvent = composer.rememberedValue();
                if (controllerChanged || onControllerEvent == empty) {
                    onControllerEvent = new ControllerCallback(controller, (byte) 5);
                    composer.updateRememberedValue(onControllerEvent);
                }
                PlayerScreenKt.VideoPlayer(player, autoPlay, playerClick, layeredVideo, toggled, toggleCallback,
                        (ClickAction) onControllerEvent, isExpanded, composer, 0);
                composer.endGroup(false);
            }
            composer.endGroup(false);
            // The header column sits at the header bounds of the active layout at full opacity.
            // withOptionalPointer then adds drag handling tied to pillLayout and dragState.
            Modifier2 headerModifier = AlphaModifiers.alpha(
                    PlayerComponents.ringPosition(isWide ? wideLayout.headerBounds : compactLayout.headerBounds), 1.0F);
            PillLayout pillLayout = this.pillLayout;
            SwipeAnimationState dragState = this.dragState;
            Modifier2 draggableHeader = PlayerComponents.withOptionalPointer(headerModifier, pillLayout, dragState);
            HorizontalAlign centerHorizontally = Alignments.CENTER_HORIZONTALLY;
            ColumnPolicy columnPolicy = ColumnPolicies.measurePolicy(Arrangements.TOP, centerHorizontally, composer, 54);
            // The compound key hash, the composition locals and the materialized modifier are
            // captured before startNode. They describe the new node and are written into it right
            // after it is created or reused.
            int keyHash = Long.hashCode(composer.compoundKey);
            LocalScope locals = composer.getCurrentCompositionLocalScope();
            Modifier2 columnModifier = ModifierOps.materialize(composer, draggableHeader);
            composer.startNode();
            boolean inserting = composer.inserting;
            NodeFactory nodeFactory = ComposeViewNode.Constructor;
            // On a first insertion the node is built from the factory; on later passes the
            // existing node is reused and only the setters below update it.
            if (inserting) {
                composer.createNode(nodeFactory);
            } else {
                composer.useNode();
            }
            // The setters run in a fixed order: measure policy, locals, key hash, then modifier.
            // The matching endGroup(true) after the header content closes this node.
            NodeSetter setPolicy = NodeSetters.SET_MEASURE_POLICY;
            NodeUpdater.set(composer, setPolicy, columnPolicy);
            NodeSetter setLocals = NodeSetters.SET_LOCAL_SCOPE;
            NodeUpdater.set(composer, setLocals, locals);
            Integer keyHashValue = keyHash;
            NodeSetter setKeyHash = NodeSetters.SET_KEY_HASH;
            NodeUpdater.set(composer, setKeyHash, keyHashValue);
            NodeUpdater.finishKeyHash(composer);
            NodeSetter setModifier = NodeSetters.SET_MODIFIER;
            NodeUpdater.set(composer, setModifier, columnModifier);
            FloatState sessionState = this.sessionState;
            String sessionCode = ((HostInfo) sessionState.getValue()).roomCode;
            HapticFeedbackHelper haptics = this.haptics;
            // The badge appears only for a session with a room code where this device is the host
            // or a host is known. Otherwise the plain title and status line are drawn.
            if (sessionCode != null && (((HostInfo) sessionState.getValue()).isHost
                    || ((HostInfo) sessionState.getValue()).host != null)) {
                composer.startReplaceableGroup(102744115);
                boolean isHost = ((HostInfo) sessionState.getValue()).isHost;
                // Badge chain: 16 top padding, a clip to a 16-radius rounded shape, a 72 percent
                // base-colour fill, then a 1-wide border whose colour depends on the host role at
                // 60 percent alpha.
                Modifier2 badge = Decorations.border(DeferredFactory.colorBackground(
                        ListAccess.clip(Padding.padEdges(modifier, 0.0F, 16.0F, 0.0F, 0.0F, 13), Shapes.rounded(16.0F)),
                        ColorValue.withAlpha(0.72F, ColorValue.DEFAULT_COLOR), shape), 1.0F,
                        ColorValue.withAlpha(0.6F, isHost ? ArgbColors.of(4294956367L) : ArgbColors.of(4284790262L)),
                        Shapes.rounded(16.0F));
                boolean hapticsChanged = composer.changedInstance(haptics);
                Object onBadgeClick = composer.rememberedValue();
                // Keyed on the haptics instance only, so the captured sessionSheetVisible holder
                // is the one from when haptics last changed.
                if (hapticsChanged || onBadgeClick == empty) {
                    SettableValue sessionSheetVisible = this.sessionSheetVisible;
                    onBadgeClick = new ActionCallback(haptics, sessionSheetVisible, (byte) 0);
                    composer.updateRememberedValue(onBadgeClick);
                }
                Modifier2 badgeModifier = Padding.padSymmetric(
                        Clickables.clickable(badge, false, null, null, (ClickAction) onBadgeClick, 15), 10.0F, 3.0F);
                VerticalAlign centerVertically = Alignments.CENTER_VERTICALLY;
                // Children of the badge row are spaced 6 apart and centred vertically.
                Logger3 spacing = new Logger3((byte) 7);
                RowPolicy rowPolicy = RowPolicies.measurePolicy(new SpacedArrangement(6.0F, spacing), centerVertically,
                        composer, 54);
                int badgeKeyHash = Long.hashCode(composer.compoundKey);
                LocalScope badgeLocals = composer.getCurrentCompositionLocalScope();
                Modifier2 rowModifier = ModifierOps.materialize(composer, badgeModifier);
                composer.startNode();
                if (composer.inserting) {
                    composer.createNode(nodeFactory);
                } else {
                    composer.useNode();
                }
                NodeUpdater.set(composer, setPolicy, rowPolicy);
                NodeUpdater.set(composer, setLocals, badgeLocals);
                // Performs the key-hash write for the badge row node in one call instead of the
                // separate set and finish calls used for the column.
                KeyHashes.update(badgeKeyHash, composer, setKeyHash, composer);
                NodeUpdater.set(composer, setModifier, rowModifier);
                // A 6-size circular dot whose colour also follows the host role.
                BackgroundRenderer.Render(DeferredFactory.colorBackground(
                        ListAccess.clip(SizeModifiers.size(modifier, 6.0F), Shapes.CIRCLE),
                        isHost ? ArgbColors.of(4294956367L) : ArgbColors.of(4283215696L), shape), composer, 0);
                // The room code is appended to a role prefix, so a host shows "HOST · #" and a
                // follower "SYNCED · #" before the code.
                Label.Text((isHost ? "HOST \u00b7 #" : "SYNCED \u00b7 #").concat(sessionCode),
                        StyleMerger.merge(TextStyleSet.BODY, 0L, TextUnits.sp(11), FontWeights.MEDIUM, null, null, null,
                                0L, null, 0, 0L, 0, 16777209), null, ColorValue.UNSPECIFIED,
                        null, 0, composer, 3072, 116);
                // true closes the badge row node and false closes the replaceable group of this
                // branch.
                composer.endGroup(true);
                composer.endGroup(false);
            } else {
                composer.startReplaceableGroup(104489663);
                Label.Text("Now Playing", TextStyleSet.BODY, Padding.padEdges(modifier, 0.0F, 18.0F, 0.0F, 0.0F, 13),
                        0L, null, 0, composer, 390, 120);
                // Only one status line is shown, chosen in priority order: sleep timer first, then
                // output device name, then queue position.
                Long remaining = (Long) sleepTimer.getValue();
                if (remaining != null) {
                    composer.startReplaceableGroup(104659357);
                    // Worked value: 125 seconds gives minutes 125 / 60 = 2 and seconds 125 % 60 =
                    // 5, with the seconds padded to two characters. A value of -1 shows the
                    // end-of-song label instead.
                    Label.Text(remaining.longValue() == -1L ? "\ud83c\udf19 End of song"
                            : "\ud83c\udf19 " + remaining.longValue() / 60L + ":"
                            + StringOps.padStart(2, String.valueOf(remaining.longValue() % 60L)), TextStyleSet.LABEL,
                            null, ColorValue.withAlpha(0.85F, Palette.ACCENT), null, 0, composer, 0, 116);
                    composer.endGroup(false);
                } else {
                    composer.startReplaceableGroup(104934885);
                    String deviceName = ((DeviceInfo) outputDevice.getValue()).name;
                    if (deviceName != null) {
                        composer.startReplaceableGroup(834675026);
                        Label.Text("On ".concat(deviceName), TextStyleSet.LABEL, null, Palette.MUTED, null, 1, composer,
                                196608, 84);
                        composer.endGroup(false);
                    } else {
                        // The position is shown only for queues longer than one. index is
                        // zero-based, so index 2 in a queue of 5 reads "3 of 5".
                        if (((CurrentTrackHolder) playbackState.getValue()).queue.size() > 1) {
                            composer.startReplaceableGroup(834678759);
                            Label.Text(((CurrentTrackHolder) playbackState.getValue()).index + 1 + " of "
                                    + ((CurrentTrackHolder) playbackState.getValue()).queue.size(), TextStyleSet.LABEL,
                                    null, Palette.MUTED, null, 0, composer, 0, 116);
                        } else {
                            // Both branches open a group that the single endGroup below closes.
                            composer.startReplaceableGroup(105311752);
                        }
                        composer.endGroup(false);
                    }
                    composer.endGroup(false);
                }
                composer.endGroup(false);
            }
            // Closes the header column node opened by startNode.
            composer.endGroup(true);
            if ((Boolean) expanded.getValue()) {
                composer.startReplaceableGroup(-1546937927);
                // When the inspection local is true, the pulse is left out so no infinite
                // animation runs.
                boolean inspection = (Boolean) composer.consume(Locals.INSPECTION_MODE);
                FloatState auraChoice = Padding.collectAsState(container.mediaStore.themeAccentFlow, composer);
                int choice = ((Number) auraChoice.getValue()).intValue();
                // Accent choices 1 to 4 pick matching aura colours, and any other number,
                // including 0, falls back to the default.
                long auraColor = choice != 1
                        ? choice != 2 ? choice != 3 ? choice != 4 ? AuraColors.FALLBACK : AuraColors.FOURTH
                                : AuraColors.THIRD : AuraColors.SECOND
                        : AuraColors.FIRST;
                AnimatedFloat pulse;
                // A null pulse is passed on when paused or inspecting, and the aura layer lambda
                // receives that null as its pulse.
                if (!inspection && ((CurrentTrackHolder) playbackState.getValue()).isPlaying()) {
                    composer.startReplaceableGroup(-1546625013);
                    LoopTransition transition = Decorations.infiniteTransition("aura", composer);
                    Animation02 pulseSpec = Button.tweenSpec(2200, 0, Easings.LINEAR, 2);
                    // Animates from 0.7 to 1.0 over 2200 ms, linear, reversing each cycle forever.
                    pulse = Decorations.animateFloat(transition, 0.7F, 1.0F,
                            Button.infiniteRepeatable(4, 0L, RepeatStyle.Reverse, pulseSpec), "auraPulse", composer,
                            29112);
                    composer.endGroup(false);
                } else {
                    composer.startReplaceableGroup(-1546027923);
                    composer.endGroup(false);
                    pulse = null;
                }
                Bounds auraBounds;
                if (isWide) {
                    auraBounds = wideLayout.artworkBounds;
                } else {
                    auraBounds = compactLayout.artworkBounds;
                }
                Modifier2 auraModifier = PlayerComponents.ringPosition(auraBounds);
                // The non-short-circuit | makes sure both changed calls run on every pass. Each
                // call checks and records one slot, so skipping one would misalign every later
                // slot.
                boolean pulseChanged = composer.changed(pulse) | composer.changed(playbackState);
                Object auraLayer = composer.rememberedValue();
                if (pulseChanged || auraLayer == empty) {
                    auraLayer = new SuspendLambda3(pulse, animation, playbackState, (byte) 22);
                    composer.updateRememberedValue(auraLayer);
                }
                Modifier2 layeredAura = ThresholdFactory.composed(auraModifier, (Function1) auraLayer);
                // A two-stop brush that fades from accent at 24 percent alpha to transparent,
                // clipped to a 32-radius rounded shape over the artwork bounds.
                ColorValue[] auraColors = new ColorValue[2];
                auraColors[0] = new ColorValue(ColorValue.withAlpha(0.24F, auraColor));
                auraColors[1] = new ColorValue(ColorValue.TRANSPARENT);
                List auraList = CollectionUtils.listOf(auraColors);
                BackgroundRenderer.Render(DeferredFactory.background(layeredAura,
                        new ShimmerBrush(auraList, null, 9205357640488583168L, Float.POSITIVE_INFINITY),
                        Shapes.rounded(32.0F), 4), composer, 0);
                composer.endGroup(false);
            } else {
                composer.startReplaceableGroup(-1545099534);
                composer.endGroup(false);
            }
            String trackId = track.id;
            CacheKey3 trackKey = new CacheKey3(trackId);
            Boolean wide = isWide;
            // Built anew on each pass from the track id, the mode and the wide flag, then handed
            // to the gesture lambda. It is part of that lambda's key.
            PagerKey pagerKey = new PagerKey(trackKey, mode, wide);
            Object keyHolder = composer.rememberedValue();
            // A one-element array remembered for the life of the composition. It gives the gesture
            // lambda a mutable holder that survives recomposition.
            if (keyHolder == empty) {
                keyHolder = new Object[1];
                composer.updateRememberedValue(keyHolder);
            }
            Object[] keySlot = (Object[]) keyHolder;
            boolean editable = !readOnly;
            // Swipes on the artwork are possible only while expanded and editable.
            boolean swipeEnabled = (Boolean) expanded.getValue() && !readOnly;
            int currentIndex = ((CurrentTrackHolder) playbackState.getValue()).index;
            boolean showArtwork = !(Boolean) dimmed.getValue();
            List overlayLines;
            // When shown, the overlay always has 16 lines: 4 header lines, exactly 9 body lines
            // after padding, and 3 footer lines.
            if ((Boolean) showInfoOverlay.getValue()) {
                // Header, up to nine lyric or metadata lines padded with blanks, then a footer.
                CurrentTrackHolder state = (CurrentTrackHolder) playbackState.getValue();
                String position = StringJoin.withPrefix(state.index + 1, "N\u00ba ");
                Integer trackNumber = track.trackNumber;
                Number duration = track.duration;
                AlbumRef album = track.album;
                String numberOrAlbum;
                // The track number is used when present, then the album name, and an empty string
                // when neither exists.
                if (trackNumber == null || (numberOrAlbum = String.valueOf(trackNumber.intValue())) == null) {
                    if (album != null) {
                        numberOrAlbum = album.name;
                        if (numberOrAlbum == null) {
                            numberOrAlbum = "";
                        }
                    } else {
                        numberOrAlbum = "";
                    }
                }
                String audio = PlayerComponents.formatAudioInfo(state.format);
                List header = CollectionUtils.listOf(new String[]{"Aether", position, numberOrAlbum,
                        audio != null ? StringOps.substringBefore(audio, "   ") : ""});
                MetadataSource metadata = this.metadata;
                Present loaded;
                // Lyrics are used only when metadata is a Present whose value is not null. Any
                // other metadata state falls through to the track facts.
                if (metadata instanceof Present) {
                    loaded = (Present) metadata;
                } else {
                    loaded = null;
                }
                Lyrics lyrics;
                List infoLines;
                if (loaded != null && (lyrics = (Lyrics) loaded.value) != null) {
                    Iterable lines = StringOps.lines(lyrics.text);
                    int capacity = CollectionUtils.sizeOrDefault(lines, 10);
                    ArrayList trimmed = new ArrayList<>(capacity);
                    for (String line : (Iterable<String>) lines) {
                        trimmed.add(StringOps.trim(line).toString());
                    }
                    ArrayList kept = new ArrayList<>();
                    int size = trimmed.size();
                    int i = 0;
                    while (i < size) {
                        Object item = trimmed.get(i);
                        i++;
                        String line = (String) item;
                        // Only lines of 1 to 39 characters survive. Example: "  Hi ", "", a
                        // 45-character line and "Hi" trim and filter to two "Hi" lines, which
                        // distinct reduces to one.
                        if (line.length() > 0 && line.length() < 40) {
                            kept.add(item);
                        }
                    }
                    infoLines = ListOps.take(ListOps.distinct(kept), 9);
                } else {
                    infoLines = null;
                }
                if (infoLines == null) {
                    // Fallback body lines are the artist line, album, formatted duration, extra
                    // info and an explicit flag, with nulls dropped so only known facts appear.
                    infoLines = ArrayOps.filterNotNull(new String[]{track.artistLine(), album != null ? album.name : null,
                            duration != null ? TimeFormat.format(duration.longValue()) : null, track.extraInfo,
                            track.explicit ? "Explicit" : null});
                }
                String title = track.title;
                Artist firstArtist = (Artist) ListOps.firstOrNull(track.artists);
                String artistName;
                if (firstArtist == null || (artistName = firstArtist.name) == null) {
                    artistName = "";
                }
                List footer = CollectionUtils.listOf(new String[]{title, artistName,
                        duration != null ? TimeFormat.format(duration.longValue()) : ""});
                List limited = ListOps.take(infoLines, 9);
                // Example: 5 body lines need 4 blanks. The clamp keeps padding at 0 for a list
                // that is already full.
                int padding = 9 - limited.size();
                if (padding < 0) {
                    padding = 0;
                }
                ArrayList blanks = new ArrayList<>(padding);
                for (int j = 0; j < padding; j++) {
                    blanks.add("");
                }
                overlayLines = ListOps.plus(ListOps.plus(header, ListOps.plus(limited, blanks)), footer);
            } else {
                overlayLines = EmptyItems.INSTANCE;
            }
            Modifier2 pagerBase = PlayerComponents.ringPosition(
                    isWide ? wideLayout.artworkBounds : compactLayout.artworkBounds);
            boolean placementChanged = composer.changed(controller);
            Object placement = composer.rememberedValue();
            if (placementChanged || placement == empty) {
                // Built around the controller so that placement of the pager is reported to it. It
                // is rebuilt when the controller changes.
                placement = new PlacementCallback(controller, (byte) 1);
                composer.updateRememberedValue(placement);
            }
            Modifier2 placedPager = ModifierOps.onPlaced(pagerBase, (Function1) placement);
            Modifier2 gestures;
            // Tap and navigation gestures are attached only when a pill layout exists. Otherwise
            // the bare modifier adds nothing.
            if (pillLayout != null) {
                composer.startReplaceableGroup(504417881);
                ClickAction onTap = this.onTap;
                boolean inputsChanged = composer.changed(onTap) | composer.changedInstance(keySlot)
                        | composer.changedInstance(pagerKey) | composer.changed(dragState);
                NavigateAction onNavigate = this.onNavigate;
                boolean gestureChanged = inputsChanged | composer.changedInstance(onNavigate);
                Object gestureBlock = composer.rememberedValue();
                if (gestureChanged || gestureBlock == empty) {
                    // The lambda captures the tap and navigate actions, the shared key slot, the
                    // pager key and the drag state, and any of them changing rebuilds it.
                    gestureBlock = new GestureLambda(onTap, keySlot, pagerKey, dragState, onNavigate, (byte) 7);
                    composer.updateRememberedValue(gestureBlock);
                }
                gestures = DeferredFactory.pointerInput(modifier, (Function1) gestureBlock);
                composer.endGroup(false);
            } else {
                composer.startReplaceableGroup(504437208);
                composer.endGroup(false);
                gestures = modifier;
            }
            // Gestures are chained after placement, so the same pager node both reports its
            // position and receives pointer input.
            Modifier2 pagerModifier = placedPager.then(gestures);
            boolean pageInputsChanged = composer.changedInstance(mode) | composer.changed(pillLayout)
                    | composer.changed(dragState);
            Object onPageSettled = composer.rememberedValue();
            if (pageInputsChanged || onPageSettled == empty) {
                // Rebuilt only when mode, pillLayout or dragState change. The queueEntries and
                // playerStates it captures are not part of the key.
                LambdaAction pageAction = new LambdaAction(mode, queueEntries, playerStates, pillLayout, dragState,
                        (byte) 1);
                composer.updateRememberedValue(pageAction);
                onPageSettled = pageAction;
            }
            ClickAction pageCallback = (ClickAction) onPageSettled;
            boolean swipeInputsChanged = composer.changedInstance(haptics) | composer.changed(controller);
            Object swipeHandler = composer.rememberedValue();
            if (swipeInputsChanged || swipeHandler == empty) {
                // The swipe handler captures haptics and the controller, and a change in either
                // rebuilds it.
                swipeHandler = new DispatchLambda3(haptics, controller, (byte) 8);
                composer.updateRememberedValue(swipeHandler);
            }
            Function1 onSwipe = (Function1) swipeHandler;
            boolean menuInputsChanged = composer.changedInstance(haptics) | composer.changedInstance(container)
                    | composer.changed(playbackState) | composer.changed(controller);
            Object menuHandler = composer.rememberedValue();
            if (menuInputsChanged || menuHandler == empty) {
                SettableValue artworkMenu = this.artworkMenu;
                menuHandler = new GestureLambda(haptics, container, controller, playbackState, artworkMenu);
                composer.updateRememberedValue(menuHandler);
            }
            Function1 onLongPress = (Function1) menuHandler;
            Object onDismiss = composer.rememberedValue();
            if (onDismiss == empty) {
                // Remembered once with no key, so it keeps the animation passed on the first pass.
                onDismiss = new ComputeTask(animation, (byte) 13);
                composer.updateRememberedValue(onDismiss);
            }
            ClickAction dismissAction = (ClickAction) onDismiss;
            boolean containerChanged = composer.changedInstance(container);
            Object onReveal = composer.rememberedValue();
            if (containerChanged || onReveal == empty) {
                onReveal = new DispatchThunk(animation, container, (byte) 4);
                composer.updateRememberedValue(onReveal);
            }
            // Receives every value prepared above: editing, page, swipe and long-press callbacks,
            // the current index, the artwork visibility from dimmed and the 16 overlay lines or an
            // empty list.
            PlayerComponents.ArtworkTilt(track, editable, pageCallback, currentIndex, mode, showArtwork, overlayLines,
                    onSwipe, onLongPress, pagerModifier, swipeEnabled, dismissAction, (ClickAction) onReveal, composer,
                    0);
            ObservableState skipState = PlaybackFlows.SKIP_STATE;
            ObservableState queuedState = PlaybackFlows.QUEUED_STATE;
            List queue = ((CurrentTrackHolder) playbackState.getValue()).queue;
            String currentId = track.id;
            boolean isExpanded = (Boolean) expanded.getValue();
            Bounds counterBounds;
            if (isWide) {
                counterBounds = wideLayout.artworkBounds;
            } else {
                counterBounds = compactLayout.artworkBounds;
            }
            Modifier2 counterBase = PlayerComponents.ringPosition(counterBounds);
            boolean counterSourceChanged = composer.changed(layerSource);
            Object counterLayer = composer.rememberedValue();
            if (counterSourceChanged || counterLayer == empty) {
                counterLayer = new CaptureLambda(layerSource, (byte) 5);
                composer.updateRememberedValue(counterLayer);
            }
            // The counter is drawn over the same artwork bounds, fed by the skip and queued flows,
            // the live queue and the current track id.
            CounterUtils.render(skipState, queuedState, queue, currentId, mode, animation,
                    ThresholdFactory.composed(counterBase, (Function1) counterLayer), isExpanded, composer, 196608);
            SettableValue sheetState = this.sheetState;
            // Wide layouts get the full control header with like, swipe, sheet, menu and
            // next/previous actions. Compact layouts get the smaller details block with two track
            // actions and a sheet action.
            if (isWide) {
                composer.startReplaceableGroup(-1541607601);
                CurrentTrackHolder state = (CurrentTrackHolder) playbackState.getValue();
                FloatState likedState = this.likedState;
                boolean liked = (Boolean) likedState.getValue();
                boolean overlay = (Boolean) overlayVisible.getValue();
                boolean expandedNow = (Boolean) expanded.getValue();
                LayoutProvider layoutProvider = this.layoutProvider;
                boolean likeInputsChanged = composer.changedInstance(layoutProvider)
                        | composer.changedInstance(container) | composer.changedInstance(track)
                        | composer.changed(likedState);
                Object onLike = composer.rememberedValue();
                if (likeInputsChanged || onLike == empty) {
                    // Rebuilt when the layout provider, container, track or liked holder changes,
                    // so a like always targets the current track.
                    TrackLambda likeAction = new TrackLambda(layoutProvider, container, track, likedState, (byte) 0);
                    composer.updateRememberedValue(likeAction);
                    onLike = likeAction;
                }
                ClickAction likeCallback = (ClickAction) onLike;
                SwipeAnimationState secondarySwipe = this.secondarySwipe;
                boolean secondaryChanged = composer.changed(secondarySwipe);
                Object onSecondary = composer.rememberedValue();
                if (secondaryChanged || onSecondary == empty) {
                    // Each swipe holder gets its own callback, and the byte tag separates the
                    // secondary action from the primary one.
                    onSecondary = new SwipeCallback(secondarySwipe, (byte) 1);
                    composer.updateRememberedValue(onSecondary);
                }
                ClickAction secondaryCallback = (ClickAction) onSecondary;
                boolean primaryChanged = composer.changed(primarySwipe);
                Object onPrimary = composer.rememberedValue();
                if (primaryChanged || onPrimary == empty) {
                    onPrimary = new SwipeCallback(primarySwipe, (byte) 2);
                    composer.updateRememberedValue(onPrimary);
                }
                ClickAction primaryCallback = (ClickAction) onPrimary;
                Object onSheet = composer.rememberedValue();
                if (onSheet == empty) {
                    // Created once without a key check, so it keeps the sheetState captured on the
                    // first pass.
                    onSheet = new StateSetter(sheetState, (byte) 14);
                    composer.updateRememberedValue(onSheet);
                }
                ClickAction sheetCallback = (ClickAction) onSheet;
                boolean menuChanged = composer.changed(controller) | composer.changedInstance(track);
                Object onMenu = composer.rememberedValue();
                if (menuChanged || onMenu == empty) {
                    onMenu = new ActionRunner(controller, track, (byte) 0);
                    composer.updateRememberedValue(onMenu);
                }
                ClickAction menuCallback = (ClickAction) onMenu;
                // The header's swipe modifier is driven by primarySwipe, the same holder that the
                // video autoplay check reads.
                Modifier2 swipeModifier = Button.swipeable(modifier, primarySwipe);
                boolean nextChanged = composer.changedInstance(track) | composer.changed(controller);
                Object onNext = composer.rememberedValue();
                if (nextChanged || onNext == empty) {
                    // The next and previous runners share a constructor and differ only by tag.
                    // Both are rebuilt when the track or controller changes.
                    onNext = new ActionRunner(track, controller, (byte) 1);
                    composer.updateRememberedValue(onNext);
                }
                ClickAction nextCallback = (ClickAction) onNext;
                boolean previousChanged = composer.changedInstance(track) | composer.changed(controller);
                Object onPrevious = composer.rememberedValue();
                if (previousChanged || onPrevious == empty) {
                    onPrevious = new ActionRunner(track, controller, (byte) 2);
                    composer.updateRememberedValue(onPrevious);
                }
                PlayerComponents.TrackHeader(track, state, liked, overlay, expandedNow, likeCallback,
                        secondaryCallback, primaryCallback, sheetCallback, menuCallback, swipeModifier, nextCallback,
                        (ClickAction) onPrevious,
                        PlayerComponents.withOptionalPointer(
                                AlphaModifiers.alpha(PlayerComponents.ringPosition(wideLayout.controlsBounds), 1.0F),
                                pillLayout, dragState), composer, 100663296);
                composer.endGroup(false);
            } else {
                composer.startReplaceableGroup(-1540628094);
                CurrentTrackHolder state = (CurrentTrackHolder) playbackState.getValue();
                boolean expandedNow = (Boolean) expanded.getValue();
                boolean firstChanged = composer.changedInstance(track) | composer.changed(controller);
                Object onFirst = composer.rememberedValue();
                if (firstChanged || onFirst == empty) {
                    // The compact runners use tags 3 and 4, separate from those of the wide
                    // layout, and are keyed on track and controller.
                    onFirst = new ActionRunner(track, controller, (byte) 3);
                    composer.updateRememberedValue(onFirst);
                }
                ClickAction firstCallback = (ClickAction) onFirst;
                boolean secondChanged = composer.changedInstance(track) | composer.changed(controller);
                Object onSecond = composer.rememberedValue();
                if (secondChanged || onSecond == empty) {
                    onSecond = new ActionRunner(track, controller, (byte) 4);
                    composer.updateRememberedValue(onSecond);
                }
                ClickAction secondCallback = (ClickAction) onSecond;
                Object onSheet = composer.rememberedValue();
                if (onSheet == empty) {
                    // Uses a different tag from the wide sheet setter and is likewise remembered
                    // once.
                    onSheet = new StateSetter(sheetState, (byte) 15);
                    composer.updateRememberedValue(onSheet);
                }
                PlayerComponents.TrackDetails(track, state, expandedNow, firstCallback, secondCallback,
                        (ClickAction) onSheet,
                        PlayerComponents.withOptionalPointer(
                                AlphaModifiers.alpha(PlayerComponents.ringPosition(compactLayout.detailsBounds), 1.0F),
                                pillLayout, dragState), composer, 196608);
                composer.endGroup(false);
            }
        } else {
            // Taken when the composer reports that nothing relevant changed. All slots of this
            // body are skipped and the previous output stays in place.
            composer.skipToGroupEnd();
        }
        // Unit is returned after both a normal pass and a skip.
        return Unit.INSTANCE;
    }
}

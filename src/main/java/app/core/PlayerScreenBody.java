package app.core;

import java.util.Collections;

import kotlin.jvm.functions.Function2;

import kotlinx.coroutines.CoroutineScope;

/**
 * The full player's content (PlayerComponents.PlayerScreen hands it everything it collected): the
 * NowPlayingScreen (backdrop, artwork layers, a video track's players, the "Now Playing" header with the sleep timer,
 * the artwork card and the title block), the controls layer over it (PlayerControls: Close, the video and
 * cast buttons, the message, the seek bar and transport, the queue sheet and the lyrics overlay), and the options sheet.
 * The layout setting picks the title block and controls: the default gives the screen's wide form (TrackHeader: lyrics,
 * like, quality, queue and more over the title) with the transport row (PlaybackControls); layout 1 its compact form
 * (TrackDetails) with the controls ring.
 */
public final class PlayerScreenBody implements ComposeFunction {
    public final PaddingValues insets;
    public final SwipeAnimationState videoPanel;
    public final SwipeAnimationState queuePanel;
    public final SwipeAnimationState lyricsPanel;
    public final Function2 onNavigate;
    public final PillLayout layout;
    public final SwipeAnimationState panelState;
    public final Track track;
    public final boolean singleLayout;
    public final PlaybackMode mode;
    public final HistoryList artworkList;
    public final HistoryList infoList;
    public final AppContainer server;
    public final SettableValue playerState;
    public final LyricsLoader lyrics;
    public final PlayerController controller;
    public final HapticFeedbackHelper haptics;
    public final OverlayController overlay;
    public final CoroutineScope scope;
    public final SettableValue likedState;
    public final FloatState expanded;
    public final SettableValue savedFlag;
    public final SettableValue downloads;
    public final SettableValue optionsOpen;
    public final SettableValue timerState;
    public final SettableValue overlayFlag;
    public final SettableValue lyricsSize;
    public final SettableValue message;
    public final SettableValue speedOpen;
    public final Callback onCollapse;
    public final SettableValue artworkStyle;
    public final MappedState progress;
    public final SettableValue playerExpanded;
    public final boolean video;
    /** The controls ring of layout 1 (and of the screen's compact layout). */
    private static final RingGeometry RING = new RingGeometry(new Bounds(0.0F, 0.0F, 320.0F, 180.0F), 0.2F, 110.0F, 170.0F);
    private static final Bounds ARTWORK = new Bounds(20.0F, 64.0F, 320.0F, 320.0F);
    private static final Bounds HEADER = new Bounds(0.0F, 0.0F, 360.0F, 56.0F);
    private static final Bounds CONTROLS = new Bounds(0.0F, 396.0F, 360.0F, 160.0F);
    private static final Bounds BAR = new Bounds(0.0F, 0.0F, 56.0F, 56.0F);
    /** The wide and compact layouts NowPlayingScreen and PlayerControls place their parts by. */
    private static final ThemeColors WIDE = new ThemeColors(ARTWORK, HEADER, BAR, ARTWORK, BAR, HEADER, CONTROLS, CONTROLS);
    private static final LayoutSpec2 COMPACT = new LayoutSpec2(RING, ARTWORK, HEADER, CONTROLS, BAR, ARTWORK, BAR, HEADER, CONTROLS,
            CONTROLS, CONTROLS, ARTWORK.top + ARTWORK.height, new ColorSpec());
    /** No Listen Together room: the now-playing header shows "Now Playing". */
    private static final HostInfo NO_ROOM = new HostInfo(null, false, false, null, 0);
    /** The options sheet's page (PlayerScreen; null once the sheet closes itself), remembered in invoke. */
    private SettableValue sheetPage;

    public PlayerScreenBody(PaddingValues insets, SwipeAnimationState videoPanel, SwipeAnimationState queuePanel,
            SwipeAnimationState lyricsPanel, Function2 onNavigate, PillLayout layout, SwipeAnimationState panelState, Track track,
            boolean singleLayout, PlaybackMode mode, HistoryList artworkList, HistoryList infoList, AppContainer server,
            SettableValue playerState, LyricsLoader lyrics, PlayerController controller, HapticFeedbackHelper haptics,
            OverlayController overlay, CoroutineScope scope, SettableValue likedState, FloatState expanded, SettableValue savedFlag,
            SettableValue downloads, SettableValue optionsOpen, SettableValue timerState, SettableValue overlayFlag,
            SettableValue lyricsSize, SettableValue message, SettableValue speedOpen, Callback onCollapse, SettableValue artworkStyle,
            MappedState progress, SettableValue playerExpanded, boolean video) {
        this.insets = insets;
        this.videoPanel = videoPanel;
        this.queuePanel = queuePanel;
        this.lyricsPanel = lyricsPanel;
        this.onNavigate = onNavigate;
        this.layout = layout;
        this.panelState = panelState;
        this.track = track;
        this.singleLayout = singleLayout;
        this.mode = mode;
        this.artworkList = artworkList;
        this.infoList = infoList;
        this.server = server;
        this.playerState = playerState;
        this.lyrics = lyrics;
        this.controller = controller;
        this.haptics = haptics;
        this.overlay = overlay;
        this.scope = scope;
        this.likedState = likedState;
        this.expanded = expanded;
        this.savedFlag = savedFlag;
        this.downloads = downloads;
        this.optionsOpen = optionsOpen;
        this.timerState = timerState;
        this.overlayFlag = overlayFlag;
        this.lyricsSize = lyricsSize;
        this.message = message;
        this.speedOpen = speedOpen;
        this.onCollapse = onCollapse;
        this.artworkStyle = artworkStyle;
        this.progress = progress;
        this.playerExpanded = playerExpanded;
        this.video = video;
    }

    @Override
    public Object invoke(Object boxScope, Object composer, Object changed) {
        ComposerImpl c = (ComposerImpl) composer;
        Object pageValue = c.rememberedValue();
        if (pageValue == UiComposerDefaults.EMPTY) {
            pageValue = StateFactory.mutableStateOf(PlayerScreen.Main);
            c.updateRememberedValue(pageValue);
        }
        sheetPage = (SettableValue) pageValue;
        if (Boolean.TRUE.equals(optionsOpen.getValue()) && sheetPage.getValue() == null) {
            // The sheet closed itself: back to closed on its first page, so quality and a long press open it again.
            sheetPage.setValue(PlayerScreen.Main);
            optionsOpen.setValue(Boolean.FALSE);
        }
        CurrentTrackHolder state = (CurrentTrackHolder) playerState.getValue();
        c.startLayoutNode(Sizes.FillMaxSize.then(new Modifier2.Layout("insetsPadding", insets)));
        // The sheet's actions run in a scope that outlives the sheet, which closes as they start.
        LayoutProvider sheetScope = rememberScope(c);
        nowPlaying(c, state, sheetScope);
        controls(c, state);
        if (Boolean.TRUE.equals(optionsOpen.getValue()) && sheetPage.getValue() != null) {
            c.startReplaceGroup(9);
            optionsSheet(c, sheetScope);
            c.endGroup(false);
        } else {
            c.startReplaceGroup(10);
            c.endGroup(false);
        }
        c.end(true);
        return UnitValue.INSTANCE;
    }

    /**
     * The options sheet that More opens: the TrackOptionsSheet on the page the sheet's state names (its
     * StateCallbacks move it; null closes it), for the playing track with no playlist around it (so no YouTube Music
     * card). Its track menu's Listen Together row opens the Listen Together sheet.
     */
    private void optionsSheet(ComposerImpl c, LayoutProvider sheetScope) {
        SettableValue page = sheetPage;
        ClickAction dismiss = () -> {
            page.setValue(PlayerScreen.Main);
            optionsOpen.setValue(Boolean.FALSE);
            return UnitValue.INSTANCE;
        };
        ChartController navigator = (ChartController) c.consume(MainScreenKt.defaultShape);
        float speed = ((Number) BaseState.collectAsState(AutomixState.playbackSpeed, c).getValue()).floatValue();
        Object listenValue = c.rememberedValue();
        if (listenValue == UiComposerDefaults.EMPTY) {
            listenValue = StateFactory.mutableStateOf(Boolean.FALSE);
            c.updateRememberedValue(listenValue);
        }
        wi4 listen = (wi4) listenValue;
        DownloadInfo download = (DownloadInfo) ((java.util.Map) downloads.getValue()).get(new TrackId(track.trackId));
        c.startLayoutNode(Padding.fillMaxWidth(ModifierCompanion.INSTANCE, 1.0F));
        new TrackOptionsSheet(track, null, null, false, server.app, dismiss::invoke, sheetScope, server, navigator, download, null, true,
                (wi4) page, listen, speed, Collections.emptyList(), null, null, null)
                .composeContent(SheetScope.INSTANCE, page.getValue(), c, 0);
        if (Boolean.TRUE.equals(listen.getValue())) {
            c.startReplaceGroup(14);
            Sheets.listenTogetherSheet(track, () -> {
                listen.setValue(Boolean.FALSE);
                return UnitValue.INSTANCE;
            }, c, 48);
            c.endGroup(false);
        } else {
            c.startReplaceGroup(15);
            c.endGroup(false);
        }
        c.end(true);
    }

    /** More: opens the options sheet on its first page. */
    private Object openOptions() {
        sheetPage.setValue(PlayerScreen.Main);
        optionsOpen.setValue(Boolean.TRUE);
        return UnitValue.INSTANCE;
    }

    /** A coroutine scope of the composition, remembered in the next slot. */
    private static LayoutProvider rememberScope(ComposerImpl c) {
        Object scopeValue = c.rememberedValue();
        if (scopeValue == UiComposerDefaults.EMPTY) {
            scopeValue = MathUtils.rememberScope(c);
            c.updateRememberedValue(scopeValue);
        }
        return (LayoutProvider) scopeValue;
    }

    /**
     * The now-playing body (NowPlayingScreen): the backdrop, the artwork layers and a video track's
     * players (infoList), the header ("Now Playing" with the sleep timer, the output device or the queue position; a
     * Listen Together room's badge instead), the artwork card, and the title block: the default layout's TrackHeader
     * (wide), layout 1's TrackDetails (compact). Its layers follow the song film (followFilm); its lyrics and queue buttons
     * open those panels, More the main screen's track menu, quality and a long press on the artwork the options sheet.
     */
    private void nowPlaying(ComposerImpl c, CurrentTrackHolder state, LayoutProvider sheetScope) {
        ChartController navigator = (ChartController) c.consume(MainScreenKt.defaultShape);
        // More picks the track through the controller (the main screen's DispatchLambda2 kind 19, which keeps the pick in
        // its third state); a pick of this track opens the options sheet (in place of the main screen's panel).
        SettableValue picked = (SettableValue) ((DispatchLambda2) navigator.clickHandler).third;
        if (track.equals(picked.getValue())) {
            picked.setValue(null);
            navigator.getSecondaryPanel().animateToStart();
            openOptions();
        }
        Object heldValue = c.rememberedValue();
        if (heldValue == UiComposerDefaults.EMPTY) {
            heldValue = new Object[] {new Animation(navigator.getEventSink()), StateFactory.mutableStateOf(Boolean.FALSE),
                    StateFactory.mutableStateOf(Boolean.FALSE), StateFactory.mutableStateOf(Boolean.FALSE)};
            c.updateRememberedValue(heldValue);
        }
        Object[] held = (Object[]) heldValue;
        Object room = BaseState.collectAsState((kotlinx.coroutines.flow.StateFlow) server.connections.stateFlow, c).getValue();
        SettableValue session = StateFactory.mutableStateOf(room instanceof HostInfo ? room : NO_ROOM);
        SettableValue device = StateFactory.mutableStateOf(new DeviceInfo(state.outputDevice, null, 0L));
        new NowPlayingScreen((UnaryFunction) this::followFilm, track, !singleLayout, mode, artworkList, infoList, WIDE, COMPACT, layout,
                panelState, server, playerState, false, Absent.instance, navigator, new SwipeCallback(lyricsPanel, (byte) 1),
                null, haptics, (Animation) held[0], sheetScope, likedState, lyricsPanel, queuePanel, overlayFlag,
                expanded, (SettableValue) held[1], session, (SettableValue) held[2], timerState, device,
                (SettableValue) held[3], optionsOpen, optionsOpen).invoke(null, c, 0);
    }

    /** The song film's follower: the film curve given, at the song's progress (0 to 1; 0 while its length is unknown). */
    private Object followFilm(Object curve) {
        CurrentTrackHolder state = (CurrentTrackHolder) playerState.getValue();
        Float at = MathUtils.clamp(state.durationMs > 0L ? (float) controller.getPosition() / state.durationMs : 0.0F, 0.0F, 1.0F);
        return curve instanceof kotlin.jvm.functions.Function1 ? ((kotlin.jvm.functions.Function1) curve).invoke(at)
                : ((ComposeFunction) curve).invoke(at);
    }

    /**
     * The controls layer (PlayerControls) over the now-playing body: Close, the video button (the song-video
     * setting) and the cast button, the screen's message, the seek bar and transport (the wide layout's row, the compact
     * layout's ring), the queue sheet (the queue panel), the cast sheet (the video panel), and the lyrics overlay (the
     * lyrics panel). It hides while an overlay covers the player.
     */
    private void controls(ComposerImpl c, CurrentTrackHolder state) {
        Object heldValue = c.rememberedValue();
        if (heldValue == UiComposerDefaults.EMPTY) {
            heldValue = new Object[] {StateFactory.mutableStateOf(Boolean.FALSE), StateFactory.mutableStateOf(null),
                    StateFactory.mutableStateOf(Boolean.FALSE), StateFactory.mutableStateOf(Boolean.FALSE), StateFactory.mutableStateOf(null)};
            c.updateRememberedValue(heldValue);
        }
        Object[] held = (Object[]) heldValue;
        ChartController navigator = (ChartController) c.consume(MainScreenKt.defaultShape);
        SettableValue videoOn = BaseState.collectAsState(server.mediaStore.songVideoFlow, c);
        SettableValue cast = BaseState.collectAsState((kotlinx.coroutines.flow.StateFlow) CastManager.routeInfoState, c);
        Object loaded = lyrics.getValue();
        new PlayerControls(() -> overlay.active.getValue(), lyricsPanel, 0.0F, new ShapeSpec() { }, !singleLayout, WIDE, COMPACT, layout,
                panelState, CONTROLS.height, (PixelConverter) c.consume(DensityLocals.localDensity), null, track, queuePanel, videoPanel,
                navigator, null, onCollapse::invoke, haptics, infoList, scope, server, videoOn, cast, (MutableValue) message, progress,
                (MutableValue) playerState, (SettableValue) held[0], false, loaded instanceof FeedState ? (FeedState) loaded : null,
                likedState, (MutableValue) held[1], StateFactory.mutableStateOf(Boolean.FALSE),
                StateFactory.mutableStateOf(state.status == PlayerState4.PLAYING), (MutableValue) held[2], (MutableValue) held[3],
                (MutableValue) held[4]).invoke(BoxScopeImpl.INSTANCE, c, 0);
    }
}

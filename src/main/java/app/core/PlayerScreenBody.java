package app.core;

import java.util.Collections;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineScope;

/**
 * The full player's content (PlayerComponents.PlayerScreen hands it everything it collected): a Close button, the first
 * commit's NowPlayingScreen (backdrop, artwork layers, a video track's players, the "Now Playing" header with the sleep
 * timer, the artwork card and the title block), then the seek bar and the transport; the queue (Up next) and lyrics
 * panels when they are open, the screen's message and the options sheet. The layout setting picks the title block and
 * controls: the default gives the screen's wide form (TrackHeader: lyrics, like, quality, queue and more over the title)
 * with the transport row (PlaybackControls); layout 1 its compact form (TrackDetails) with the controls ring.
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
        CurrentTrackHolder state = (CurrentTrackHolder) playerState.getValue();
        boolean liked = Boolean.TRUE.equals(likedState.getValue());
        boolean lyricsOpen = lyricsPanel.isOpen();
        c.startLayoutNode(Sizes.FillMaxSize.then(new Modifier2.Layout("insetsPadding", insets)));
        Button.iconButton(IconType.Down, "Close", onCollapse, null, 44.0F, 20.0F, false, false, null, null, c, 0, 0);
        // The sheet's actions run in a scope that outlives the sheet, which closes as they start.
        LayoutProvider sheetScope = rememberScope(c);
        nowPlaying(c, state, sheetScope);
        long duration = state.durationMs;
        boolean playing = state.playing;
        boolean advancing = state.status == PlayerState4.PLAYING;
        Function1 onSeek = ms -> {
            controller.seekTo(((Number) ms).longValue());
            return UnitValue.INSTANCE;
        };
        Callback onLike = () -> {
            BuildersKt.launch(scope, kotlin.coroutines.EmptyCoroutineContext.INSTANCE, kotlinx.coroutines.CoroutineStart.DEFAULT,
                    (s, continuation) -> server.trackDao.setTrackLiked(track, !liked, (kotlin.coroutines.Continuation) continuation));
            return UnitValue.INSTANCE;
        };
        if (!singleLayout) {
            c.startReplaceGroup(1);
            PlayerComponents.ProgressTimes(progress, duration, playing, onSeek, null, advancing, ModifierCompanion.INSTANCE, c, 0);
            PlayerComponents.PlaybackControls(state, playing, this::playPause, this::previous, this::next, this::shuffle,
                    this::repeat, ModifierCompanion.INSTANCE, c, 0);
            c.endGroup(false);
        } else {
            c.startReplaceGroup(2);
            PlayerComponents.ProgressTimes(progress, duration, playing, onSeek, null, advancing, ModifierCompanion.INSTANCE, c, 0);
            PlayerComponents.ControlsRing(RING, state, liked,
                    lyrics.getValue() != null, onLike, new SwipeCallback(lyricsPanel, (byte) 1), new SwipeCallback(queuePanel, (byte) 2), this::openOptions, ModifierCompanion.INSTANCE,
                    c, 0);
            c.endGroup(false);
        }
        if (queuePanel.isOpen()) {
            c.startReplaceGroup(3);
            PlayerComponents.QueueList(state, c, 0);
            c.endGroup(false);
        } else {
            c.startReplaceGroup(4);
            c.endGroup(false);
        }
        if (lyricsOpen) {
            c.startReplaceGroup(7);
            lyricsPanel(c);
            c.endGroup(false);
        } else {
            c.startReplaceGroup(8);
            c.endGroup(false);
        }
        String text = (String) message.getValue();
        if (text != null) {
            c.startReplaceGroup(5);
            Text.Text(text, TextStyles.body, null, Palette.primary, null, 2, c, 0, 120);
            c.endGroup(false);
        } else {
            c.startReplaceGroup(6);
            c.endGroup(false);
        }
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
     * The options sheet that More opens: the first commit's TrackOptionsSheet on the page the sheet's state names (its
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
     * The first commit's now-playing body (NowPlayingScreen): the backdrop, the artwork layers and a video track's
     * players (infoList), the header ("Now Playing" with the sleep timer, the output device or the queue position; a
     * Listen Together room's badge instead), the artwork card, and the title block: the default layout's TrackHeader
     * (wide), layout 1's TrackDetails (compact). Its layers follow the song film (followFilm); its lyrics and queue buttons
     * open those panels, More the main screen's track menu, quality and a long press on the artwork the options sheet.
     */
    private void nowPlaying(ComposerImpl c, CurrentTrackHolder state, LayoutProvider sheetScope) {
        ChartController navigator = (ChartController) c.consume(MainScreenKt.defaultShape);
        // More picks the track through the controller (the main screen's SelectTrackAction); a pick of this track opens the
        // options sheet (in place of the main screen's panel).
        if (navigator.clickHandler instanceof SelectTrackAction
                && track.equals(((SelectTrackAction) navigator.clickHandler).selected.getValue())) {
            ((SelectTrackAction) navigator.clickHandler).selected.setValue(null);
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
        Bounds artwork = new Bounds(20.0F, 64.0F, 320.0F, 320.0F);
        Bounds header = new Bounds(0.0F, 0.0F, 360.0F, 56.0F);
        Bounds controls = new Bounds(0.0F, 396.0F, 360.0F, 160.0F);
        Bounds bar = new Bounds(0.0F, 0.0F, 56.0F, 56.0F);
        new NowPlayingScreen((UnaryFunction) this::followFilm, track, !singleLayout, mode, artworkList, infoList,
                new ThemeColors(artwork, header, bar, artwork, bar, header, controls, controls),
                new LayoutSpec2(RING, artwork, header, controls, bar, artwork, bar, header, controls, controls, controls,
                        artwork.top + artwork.height, new ColorSpec()), layout,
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

    /** The lyrics panel: the first commit's lyrics page for the track (LyricsRenderer), with its own line-dialog state. */
    private void lyricsPanel(ComposerImpl c) {
        Object dialog = c.rememberedValue();
        if (dialog == ComposerConstants.EMPTY) {
            dialog = StateFactory.mutableStateOf(null);
            c.updateRememberedValue(dialog);
        }
        if (track != null) {
            LyricsRenderer.showLyricsContent(track, lyricsPanel, (SettableValue) dialog, c, 0);
        }
    }

    private Object playPause() {
        controller.togglePlayback();
        return UnitValue.INSTANCE;
    }

    private Object next() {
        controller.runOrQueue(new SkipAction((byte) 0));
        return UnitValue.INSTANCE;
    }

    private Object previous() {
        controller.runOrQueue(new SkipAction((byte) 1));
        return UnitValue.INSTANCE;
    }

    private Object shuffle() {
        controller.runOrQueue(new QueueEdit(QueueEdit.SHUFFLE, 0, 0));
        return UnitValue.INSTANCE;
    }

    private Object repeat() {
        return new ControllerAction(controller, (byte) 12).invoke();
    }
}

/*
 * Builds the player screen's overlay each time invoke runs with a box scope, a composer and change
 * flags, or skips the whole group when the flags and composer allow it. The output is nested box
 * nodes. A root box holds a box of title, close, video and cast buttons, an animated error
 * message, and a controls box whose content switches between the landscape and portrait layouts.
 * Then come optional artwork progress, two sheets, optional debug and subtitle screens, and extra
 * content. A lyrics overlay follows the root box while seekState is at rest. Callbacks and layer
 * blocks are cached in the composer's remembered slots and rebuilt only when an input they capture
 * reports a change.
 */
package app.core;

/**
 * All inputs are captured once by the constructor, and invoke only reads them, so changing any
 * input takes a new instance.
 */
public final class PlayerControls implements kotlin.jvm.functions.Function3 {
    public final ClickAction onDismiss;
    /**
     * Decides whether the lyrics overlay is emitted, is captured by the portrait controller
     * callback, and supplies the overlay's swipe state.
     */
    public final SwipeAnimationState seekState;
    /**
     * Captured with seekState by the overlay's layer block; changedFloat on it makes a new padding
     * rebuild that block.
     */
    public final float controlsPadding;
    public final ShapeState controlsShape;
    /**
     * Only the style matching this flag has its fields read: landscapeStyle when true,
     * portraitStyle when false.
     */
    public final boolean isLandscape;
    public final ThemeColors landscapeStyle;
    public final LayoutSpec2 portraitStyle;
    /**
     * Its null check decides whether the progress bar and artwork progress are drawn; it is also a
     * change key for every graphics-layer block except the root and overlay ones.
     */
    public final PillLayout castDevice;
    public final SwipeAnimationState castState;
    public final float controlsHeight;
    /**
     * Converts the artwork bounds and the ring width from dp to pixels for the progress drawing.
     */
    public final PixelConverter density;
    public final NavigateAction iconSet;
    /**
     * Its trackId drives the session search and the local-video check, and the object itself is
     * captured by several callbacks.
     */
    public final Track player;
    public final SwipeAnimationState titleState;
    /**
     * Captured by the cast button's action and drives the second sheet, which is given 460 as its
     * size argument.
     */
    public final SwipeAnimationState playingState;
    public final ChartController playerActions;
    public final EffectFunction extraContent;
    public final ClickAction onClose;
    public final HapticFeedbackHelper viewModel;
    /**
     * Searched from the end for the latest session whose track has the current trackId.
     */
    public final HistoryList sessions;
    public final kotlinx.coroutines.CoroutineScope scope;
    public final AppContainer navigator;
    public final SettableValue isVideoOn;
    public final SettableValue castStatus;
    public final MutableValue errorMessage;
    public final FloatState playerView;
    public final MutableValue bufferState;
    public final SettableValue isMuted;
    /**
     * When true, hasMetadata is forced false and subtitleSource is never read.
     */
    public final boolean hasCastOption;
    public final FeedState subtitleSource;
    public final SettableValue isFullscreen;
    /**
     * Captured only by the seek-preview callbacks, which are remembered once and never rebuilt, so
     * a later instance's seekPosition does not reach them.
     */
    public final MutableValue seekPosition;
    public final SettableValue isLoading;
    /**
     * Seeking is enabled only when isLoading is false and this value is true.
     */
    public final SettableValue isPlaybackSettled;
    public final MutableValue showDebugInfo;
    public final MutableValue showSubtitles;
    public final MutableValue subtitleText;

    /**
     * Stores each argument as given, with no checks; castDevice and extraContent are the only
     * references invoke tests for null.
     */
    public PlayerControls(ClickAction onDismiss, SwipeAnimationState seekState, float controlsPadding, ShapeSpec controlsShape, boolean isLandscape, ThemeColors landscapeStyle, LayoutSpec2 portraitStyle, PillLayout castDevice, SwipeAnimationState castState, float controlsHeight, PixelConverter density, NavigateAction iconSet, Track player, SwipeAnimationState titleState, SwipeAnimationState playingState, ChartController playerActions, EffectFunction extraContent, ClickAction onClose, HapticFeedbackHelper viewModel, HistoryList sessions, kotlinx.coroutines.CoroutineScope scope, AppContainer navigator, SettableValue isVideoOn, SettableValue castStatus, MutableValue errorMessage, FloatState playerView, MutableValue bufferState, SettableValue isMuted, boolean hasCastOption, FeedState subtitleSource, SettableValue isFullscreen, MutableValue seekPosition, SettableValue isLoading, SettableValue isPlaybackSettled, MutableValue showDebugInfo, MutableValue showSubtitles, MutableValue subtitleText) {
        this.onDismiss = onDismiss;
        this.seekState = seekState;
        this.controlsPadding = controlsPadding;
        this.controlsShape = controlsShape;
        this.isLandscape = isLandscape;
        this.landscapeStyle = landscapeStyle;
        this.portraitStyle = portraitStyle;
        this.castDevice = castDevice;
        this.castState = castState;
        this.controlsHeight = controlsHeight;
        this.density = density;
        this.iconSet = iconSet;
        this.player = player;
        this.titleState = titleState;
        this.playingState = playingState;
        this.playerActions = playerActions;
        this.extraContent = extraContent;
        this.onClose = onClose;
        this.viewModel = viewModel;
        this.sessions = sessions;
        this.scope = scope;
        this.navigator = navigator;
        this.isVideoOn = isVideoOn;
        this.castStatus = castStatus;
        this.errorMessage = errorMessage;
        this.playerView = playerView;
        this.bufferState = bufferState;
        this.isMuted = isMuted;
        this.hasCastOption = hasCastOption;
        this.subtitleSource = subtitleSource;
        this.isFullscreen = isFullscreen;
        this.seekPosition = seekPosition;
        this.isLoading = isLoading;
        this.isPlaybackSettled = isPlaybackSettled;
        this.showDebugInfo = showDebugInfo;
        this.showSubtitles = showSubtitles;
        this.subtitleText = subtitleText;
    }

    @Override
    public final Object invoke(Object p1, Object p2, Object p3) {
        Key2 setModifier = ImageUtils.setModifier;
        Key2 setKeyHash = ImageUtils.setKeyHash;
        Key2 setLocals = ImageUtils.setLocalMap;
        Key2 setMeasurePolicy = ImageUtils.setMeasurePolicy;
        Track player = this.player;
        String trackId = player.trackId;
        Object boxScope = p1;
        UiComposer rawComposer = (UiComposer) p2;
        int changedFlags = (Integer) p3;
        BoxAlignment alignment = Alignments.TopStart;
        // Rendering is forced unless bits 0x11 equal exactly 16. For flags 16 this is false, so
        // work can be skipped; for flags 17 or 0 it is true.
        boolean shouldRender = (changedFlags & 0x11) != 16;
        int forceFlag = changedFlags & 1;
        UiComposerImpl composer = (UiComposerImpl) rawComposer;
        // When shouldExecute says no, the else branch calls skipToGroupEnd and nothing below runs.
        if (composer.shouldExecute(forceFlag, shouldRender)) {
            Modifier2 fill = Padding.fillMaxSize;
            ClickAction onDismiss = this.onDismiss;
            boolean dismissChanged = composer.changed(onDismiss);
            // The EMPTY marker means nothing has been stored yet, so the block is built on the
            // first pass and rebuilt only when onDismiss changes. The same read, compare and
            // update pattern is used for every cached callback below.
            Object dismissBlock = composer.rememberedValue();
            EmptyMarker empty = ComposerConstants.EMPTY;
            if (dismissChanged || dismissBlock == empty) {
                dismissBlock = new ScriptedAction(onDismiss, (byte) 7);
                composer.updateRememberedValue(dismissBlock);
            }
            Modifier2 rootModifier = LayerHelpers.graphicsLayer(fill, (kotlin.jvm.functions.Function1) dismissBlock);
            MeasurePolicy rootPolicy = BoxDefaults.boxMeasurePolicy(alignment, false);
            // The measure policy, key hash, locals and materialized modifier are all computed
            // before startReusableNode opens the node. The same sequence repeats for the buttons,
            // controls and overlay boxes.
            int rootKeyHash = Long.hashCode(composer.compoundKeyHash);
            ComposeSlot rootLocals = composer.currentLocals();
            Modifier2 rootMaterialized = ModifierMaterializer.materialize(composer, rootModifier);
            composer.startReusableNode();
            boolean inserting = composer.inserting;
            DefaultLocalProvider nodeFactory = ComposeViewNode.factory;
            // A new node is created only while the composer is inserting; otherwise the existing
            // node is reused and the Updater calls below refresh its properties.
            if (inserting) {
                composer.createNode(nodeFactory);
            } else {
                composer.useNode();
            }
            Updater.set(composer, setMeasurePolicy, rootPolicy);
            Updater.set(composer, setLocals, rootLocals);
            Floats.setInt(rootKeyHash, composer, setKeyHash, composer);
            Updater.set(composer, setModifier, rootMaterialized);
            boolean isLandscape = this.isLandscape;
            ThemeColors landscapeStyle = this.landscapeStyle;
            LayoutSpec2 portraitStyle = this.portraitStyle;
            Bounds closeBounds;
            // Each bounds pick reads the landscape style when isLandscape is set and the portrait
            // style otherwise, one field at a time.
            if (isLandscape) {
                closeBounds = landscapeStyle.closeBounds;
            } else {
                closeBounds = portraitStyle.closeBounds;
            }
            Bounds videoBounds;
            if (isLandscape) {
                videoBounds = landscapeStyle.videoBounds;
            } else {
                videoBounds = portraitStyle.videoBounds;
            }
            Bounds titleBounds;
            if (isLandscape) {
                titleBounds = landscapeStyle.titleBounds;
            } else {
                titleBounds = portraitStyle.titleBounds;
            }
            Bounds castBounds;
            if (isLandscape) {
                castBounds = landscapeStyle.castBounds;
            } else {
                castBounds = portraitStyle.castBounds;
            }
            PillLayout castDevice = this.castDevice;
            SwipeAnimationState castState = this.castState;
            // The same pointer modifier, built from castDevice and castState, wraps both the
            // buttons box and the controls box.
            Modifier2 stateFor = PlayerComponents.withOptionalPointer(fill, castDevice, castState);
            MeasurePolicy buttonsPolicy = BoxDefaults.boxMeasurePolicy(alignment, false);
            int buttonsKeyHash = Long.hashCode(composer.compoundKeyHash);
            ComposeSlot buttonsLocals = composer.currentLocals();
            Modifier2 buttonsMaterialized = ModifierMaterializer.materialize(composer, stateFor);
            composer.startReusableNode();
            if (composer.inserting) {
                composer.createNode(nodeFactory);
            } else {
                composer.useNode();
            }
            Updater.set(composer, setMeasurePolicy, buttonsPolicy);
            Updater.set(composer, setLocals, buttonsLocals);
            Floats.setInt(buttonsKeyHash, composer, setKeyHash, composer);
            Updater.set(composer, setModifier, buttonsMaterialized);
            // The title icon takes its position and its height from titleBounds.
            ControlWidgets.iconButton(castState, PlayerComponents.ringPosition(titleBounds), null, titleBounds.height, composer, 0, 4);
            Modifier2 closePosition = PlayerComponents.ringPosition(closeBounds);
            // The non-short-circuit | makes every changed call run on every pass. Each call
            // compares against what it recorded last time, so skipping one would leave its record
            // stale.
            boolean closeChanged = composer.changed(castDevice) | composer.changed(castState);
            Object closeBlock = composer.rememberedValue();
            if (closeChanged || closeBlock == empty) {
                closeBlock = new ScreenStateLambda(castDevice, castState, (byte) 0);
                composer.updateRememberedValue(closeBlock);
            }
            Modifier2 closeModifier = LayerHelpers.graphicsLayer(closePosition, (kotlin.jvm.functions.Function1) closeBlock);
            Button.iconButton(IconType.Down, "Close", this.onClose, closeModifier, 0.0F, 0.0F, false, false, null, null, composer, 805306422, 496);
            // A replace group wraps the session search and the video button and is closed before
            // the cast section.
            composer.startReplaceGroup(570842023);
            // Find the most recent session of this track, failing on concurrent modification.
            HistoryList sessions = this.sessions;
            int index = sessions.size() - 1;
            // The list's modification count is sampled once, and each iteration compares against
            // it, so any change to sessions during the loop aborts invoke.
            int expectedModCount = ListAccess.modificationCount(sessions);
            Object found;
            do {
                // Breaking here with found set to null skips the loop condition, so the cast to
                // PlayerState3 never sees an exhausted list. An empty list starts at index -1 and
                // yields null at once.
                if (index < 0) {
                    found = null;
                    break;
                }
                if (ListAccess.modificationCount(sessions) != expectedModCount) {
                    Logger3.concurrentModification();
                    return null;
                }
                ListAccess.checkIndex(index, sessions.size());
                found = sessions.get(index);
                index--;
            } while (!Equality.equalsNullSafe(((PlayerState3) found).track.trackId, trackId));
            PlayerState3 session = (PlayerState3) found;
            // Video is allowed only for video media, and only when no session was found for this
            // track or the found session is not active.
            boolean videoAllowed = PlayerScreenKt.isVideoMedia(player) && (session == null || !session.isActive());
            // True when the part before the colon is "local" and the part after starts with
            // "vid_". For example, "local:vid_12" passes and "local:aud_12" does not.
            boolean isLocalVideo = StringOps.substringBefore(':', trackId, trackId).equals("local") && StringChecks.startsWith(StringOps.substringAfter(':', trackId, trackId), "vid_", false);
            SettableValue isVideoOn = this.isVideoOn;
            // A local video counts as selected even when isVideoOn is false, but nothing is
            // selected unless video is allowed.
            boolean videoSelected = ((Boolean) isVideoOn.getValue() || isLocalVideo) && videoAllowed;
            Object alphaHolder = composer.rememberedValue();
            // The alpha animatable is created with start value 1.0 only when its slot is empty and
            // is never rebuilt, so its animation state survives recomposition.
            if (alphaHolder == empty) {
                alphaHolder = ThresholdFactory.animatable(1.0F, 0.01F);
                composer.updateRememberedValue(alphaHolder);
            }
            Animatable2 videoAlpha = (Animatable2) alphaHolder;
            // The label follows isVideoOn alone, while the selected state also counts local
            // videos.
            String videoLabel = ((Boolean) isVideoOn.getValue()).booleanValue() ? "Video on" : "Video off";
            HapticFeedbackHelper viewModel = this.viewModel;
            kotlinx.coroutines.CoroutineScope scope = this.scope;
            AppContainer navigator = this.navigator;
            ChartController playerActions = this.playerActions;
            // changedInstance is used for object inputs and changed for state holders; a change in
            // any of the seven rebuilds the video action.
            boolean videoActionChanged = composer.changedInstance(viewModel) | composer.changedInstance(scope) | composer.changedInstance(videoAlpha)
                    | composer.changedInstance(navigator) | composer.changed(isVideoOn) | composer.changedInstance(player) | composer.changed(playerActions);
            Object videoAction = composer.rememberedValue();
            if (videoActionChanged || videoAction == empty) {
                videoAction = new PlaybackActionsLambda(viewModel, scope, navigator, player, playerActions, videoAlpha, isVideoOn, (byte) 0);
                composer.updateRememberedValue(videoAction);
            }
            Modifier2 videoPosition = PlayerComponents.ringPosition(videoBounds);
            boolean videoBlockChanged = composer.changed(castDevice) | composer.changed(castState) | composer.changedInstance(videoAlpha);
            Object videoBlock = composer.rememberedValue();
            if (videoBlockChanged || videoBlock == empty) {
                videoBlock = new SuspendLambda3(castDevice, castState, videoAlpha, (byte) 24);
                composer.updateRememberedValue(videoBlock);
            }
            Modifier2 videoModifier = LayerHelpers.graphicsLayer(videoPosition, (kotlin.jvm.functions.Function1) videoBlock);
            Button.iconButton(IconType.Video, videoLabel, (ClickAction) videoAction, videoModifier, 0.0F, 0.0F, false, videoSelected, null, null, composer, 805306374, 368);
            composer.endGroup(false);
            SettableValue castStatus = this.castStatus;
            // castStatus is read again below instead of caching the cast state, so every use sees
            // the current value.
            boolean castConnected = ((SubtitleInfo) castStatus.getValue()).networkAvailable;
            SwipeAnimationState playingState = this.playingState;
            // The cast button is emitted only while castStatus reports networkAvailable.
            if (castConnected) {
                composer.startReplaceGroup(570900308);
                String deviceName = ((SubtitleInfo) castStatus.getValue()).defaultName;
                // With device name "Den" the label is "Playing on Den"; with no name it is "Play
                // on a TV".
                String castLabel = deviceName != null ? "Playing on ".concat(deviceName) : "Play on a TV";
                boolean castActionChanged = composer.changedInstance(viewModel) | composer.changed(playingState);
                Object castAction = composer.rememberedValue();
                if (castActionChanged || castAction == empty) {
                    castAction = new DispatchThunk(viewModel, playingState, (byte) 7);
                    composer.updateRememberedValue(castAction);
                }
                Modifier2 castPosition = PlayerComponents.ringPosition(castBounds);
                boolean castBlockChanged = composer.changed(castDevice) | composer.changed(castState);
                Object castBlock = composer.rememberedValue();
                if (castBlockChanged || castBlock == empty) {
                    castBlock = new ScreenStateLambda(castDevice, castState, (byte) 1);
                    composer.updateRememberedValue(castBlock);
                }
                Modifier2 castModifier = LayerHelpers.graphicsLayer(castPosition, (kotlin.jvm.functions.Function1) castBlock);
                // The cast button shows as selected when the current cast status reports
                // isPlayable.
                boolean castActive = ((SubtitleInfo) castStatus.getValue()).isPlayable();
                Button.iconButton(IconType.Cast, castLabel, (ClickAction) castAction, castModifier, 0.0F, 0.0F, false, castActive, null, null, composer, 805306374, 368);
                composer.endGroup(false);
            } else {
                // An empty group with its own key stands in for the cast section, so both branches
                // leave one group at this position.
                composer.startReplaceGroup(518546813);
                composer.endGroup(false);
            }
            // Closes the buttons box node opened before the title icon.
            composer.endGroup(true);
            BoxScopeImpl boxInstance = BoxScopeImpl.INSTANCE;
            ModifierCompanion emptyModifier = ModifierCompanion.INSTANCE;
            Modifier2 errorModifier;
            // In landscape the error sits at bottom center. Its one nonzero padding is the
            // artwork's bottom edge plus 8, floored at 0. For artwork top 40 and height 200 that
            // is 248; for top -30 and height 10 it is -12, which becomes 0.
            if (isLandscape) {
                Modifier2 aligned = boxInstance.align(emptyModifier, Alignments.BOTTOM_CENTER);
                Bounds artworkBounds = landscapeStyle.artworkBounds;
                float errorTop = artworkBounds.top + artworkBounds.height + 8.0F;
                errorModifier = UiHelpers.paddingSides(aligned, 0.0F, ((Dp) EffectRunner.coerceAtLeast(new Dp(errorTop), new Dp(0.0F))).value, 0.0F, 0.0F, 13);
            } else {
                // In portrait the error sits at center end, padded by controlsHeight plus 104. For
                // controlsHeight 96 that padding is 200.
                errorModifier = UiHelpers.paddingSides(boxInstance.align(emptyModifier, Alignments.CENTER_END), 0.0F, 0.0F, 0.0F, controlsHeight + 104.0F, 7);
            }
            MutableValue error = this.errorMessage;
            // Any non-null message, including an empty string, shows the error.
            boolean hasError = (String) error.getValue() != null;
            // The error enters with a 140 ms fade plus a scale from 0.85 and leaves with a 220 ms
            // fade plus a scale to 0.85.
            FlowChannel enter = Transitions.fadeIn(Button.tween(140, 0, null, 6), 2).plus(Transitions.scaleIn(null, 0.85F, 5));
            FlowSource exit = Transitions.fadeOut(Button.tween(220, 0, null, 6), 2).plus(FlowFactory.scaleOut(null, 0.85F, 5));
            boolean errorBlockChanged = composer.changed(castDevice) | composer.changed(castState);
            Object errorBlock = composer.rememberedValue();
            if (errorBlockChanged || errorBlock == empty) {
                errorBlock = new ScreenStateLambda(castDevice, castState, (byte) 2);
                composer.updateRememberedValue(errorBlock);
            }
            // The content lambda captures errorMessage, so the text is read from it inside the
            // animated block.
            VisibilityAnimations.animatedVisibility(hasError, LayerHelpers.graphicsLayer(errorModifier, (kotlin.jvm.functions.Function1) errorBlock), enter, exit, null, EffectRunner.rememberComposableLambda(1063356211, new ScreenContentLambda(error, (byte) 8), composer), composer, 200064, 16);
            Modifier2 controlsModifier = PlayerComponents.withOptionalPointer(fill, castDevice, castState);
            MeasurePolicy controlsPolicy = BoxDefaults.boxMeasurePolicy(alignment, false);
            int controlsKeyHash = Long.hashCode(composer.compoundKeyHash);
            ComposeSlot controlsLocals = composer.currentLocals();
            Modifier2 controlsMaterialized = ModifierMaterializer.materialize(composer, controlsModifier);
            composer.startReusableNode();
            if (composer.inserting) {
                composer.createNode(nodeFactory);
            } else {
                composer.useNode();
            }
            Updater.set(composer, setMeasurePolicy, controlsPolicy);
            Updater.set(composer, setLocals, controlsLocals);
            Floats.setInt(controlsKeyHash, composer, setKeyHash, composer);
            Updater.set(composer, setModifier, controlsMaterialized);
            SwipeAnimationState seekState = this.seekState;
            SwipeAnimationState titleState = this.titleState;
            FloatState playerView = this.playerView;
            MutableValue bufferState = this.bufferState;
            MutableValue seekPosition = this.seekPosition;
            SettableValue isLoading = this.isLoading;
            SettableValue isPlaybackSettled = this.isPlaybackSettled;
            // Landscape uses ProgressTimes and PlaybackControls placed by landscapeStyle bounds.
            // Portrait uses a SeekBar with mute, the controls ring and previous/next buttons. Each
            // branch sits in its own keyed replace group.
            if (isLandscape) {
                composer.startReplaceGroup(1595053681);
                long durationMs = ((CurrentTrackHolder) bufferState.getValue()).durationMs;
                boolean isPlaying = ((CurrentTrackHolder) bufferState.getValue()).isPlaying();
                boolean seekChanged = composer.changed(playerActions);
                Object onSeek = composer.rememberedValue();
                if (seekChanged || onSeek == empty) {
                    onSeek = new VolumeLambda(playerActions, (byte) 3);
                    composer.updateRememberedValue(onSeek);
                }
                Object onSeekPreview = composer.rememberedValue();
                // The preview callback is remembered once and never rebuilt, so it keeps the
                // seekPosition from its first build.
                if (onSeekPreview == empty) {
                    onSeekPreview = new FadeController(seekPosition, (byte) 18);
                    composer.updateRememberedValue(onSeekPreview);
                }
                // Enabled only when not loading and playback is settled; for example, loading
                // false and settled true enables seeking, and any other pair disables it.
                boolean seekEnabled = !((Boolean) isLoading.getValue()) && (Boolean) isPlaybackSettled.getValue();
                PlayerComponents.ProgressTimes(playerView, durationMs, isPlaying, (kotlin.jvm.functions.Function1) onSeek, (kotlin.jvm.functions.Function1) onSeekPreview, seekEnabled, PlayerComponents.ringPosition(landscapeStyle.seekBarBounds), composer, 24576);
                CurrentTrackHolder snapshot = (CurrentTrackHolder) bufferState.getValue();
                // The pause icon shows while playing and also while the status is BUFFERING or
                // LOADING.
                boolean showPause = ((CurrentTrackHolder) bufferState.getValue()).isPlaying() || ((CurrentTrackHolder) bufferState.getValue()).status == PlayerState4.BUFFERING
                        || ((CurrentTrackHolder) bufferState.getValue()).status == PlayerState4.LOADING;
                // The four PlayerActionLambda callbacks differ only in their tag. With SeekLambda
                // they fill PlaybackControls' five action slots in order, so their order must
                // match that call.
                boolean firstChanged = composer.changed(playerActions);
                Object firstAction = composer.rememberedValue();
                if (firstChanged || firstAction == empty) {
                    firstAction = new PlayerActionLambda(playerActions, (byte) 6);
                    composer.updateRememberedValue(firstAction);
                }
                boolean secondChanged = composer.changed(playerActions);
                Object secondAction = composer.rememberedValue();
                if (secondChanged || secondAction == empty) {
                    secondAction = new PlayerActionLambda(playerActions, (byte) 7);
                    composer.updateRememberedValue(secondAction);
                }
                boolean thirdChanged = composer.changed(playerActions);
                Object thirdAction = composer.rememberedValue();
                if (thirdChanged || thirdAction == empty) {
                    thirdAction = new PlayerActionLambda(playerActions, (byte) 8);
                    composer.updateRememberedValue(thirdAction);
                }
                // This action also captures bufferState, so a change to either input rebuilds it.
                boolean bufferActionChanged = composer.changed(playerActions) | composer.changed(bufferState);
                Object bufferAction = composer.rememberedValue();
                if (bufferActionChanged || bufferAction == empty) {
                    bufferAction = new SeekLambda(playerActions, bufferState, (byte) 0);
                    composer.updateRememberedValue(bufferAction);
                }
                boolean lastChanged = composer.changed(playerActions);
                Object lastAction = composer.rememberedValue();
                if (lastChanged || lastAction == empty) {
                    lastAction = new PlayerActionLambda(playerActions, (byte) 9);
                    composer.updateRememberedValue(lastAction);
                }
                PlayerComponents.PlaybackControls(snapshot, showPause, (ClickAction) firstAction, (ClickAction) secondAction, (ClickAction) thirdAction, (ClickAction) bufferAction, (ClickAction) lastAction, PlayerComponents.ringPosition(landscapeStyle.controlsBounds), composer, 0);
                composer.endGroup(false);
            } else {
                composer.startReplaceGroup(1596286737);
                long durationMs = ((CurrentTrackHolder) bufferState.getValue()).durationMs;
                boolean isPlaying = ((CurrentTrackHolder) bufferState.getValue()).isPlaying();
                boolean seekEnabled = !((Boolean) isLoading.getValue()) && (Boolean) isPlaybackSettled.getValue();
                Modifier2 seekModifier = PlayerComponents.ringPosition(portraitStyle.seekBarBounds);
                boolean seekChanged = composer.changed(playerActions);
                Object onSeek = composer.rememberedValue();
                if (seekChanged || onSeek == empty) {
                    onSeek = new VolumeLambda(playerActions, (byte) 2);
                    composer.updateRememberedValue(onSeek);
                }
                Object onSeekPreview = composer.rememberedValue();
                if (onSeekPreview == empty) {
                    onSeekPreview = new FadeController(seekPosition, (byte) 17);
                    composer.updateRememberedValue(onSeekPreview);
                }
                // Mute toggling exists only in the portrait layout; the callback is rebuilt when
                // isMuted changes.
                SettableValue isMuted = this.isMuted;
                boolean mutedChanged = composer.changed(isMuted);
                Object onMuteToggle = composer.rememberedValue();
                if (mutedChanged || onMuteToggle == empty) {
                    onMuteToggle = new FadeLambda(isMuted, (byte) 4);
                    composer.updateRememberedValue(onMuteToggle);
                }
                UiHelpers.SeekBar(playerView, durationMs, isPlaying, (kotlin.jvm.functions.Function1) onSeek, seekModifier, (kotlin.jvm.functions.Function1) onSeekPreview, seekEnabled, (ClickAction) onMuteToggle, composer, 196608);
                CurrentTrackHolder snapshot = (CurrentTrackHolder) bufferState.getValue();
                SettableValue isFullscreen = this.isFullscreen;
                boolean fullscreen = (Boolean) isFullscreen.getValue();
                boolean hasCastOption = this.hasCastOption;
                FeedState metadata;
                boolean hasMetadata;
                // Metadata counts as present only when there is no cast option and subtitleSource
                // is a Present holding a non-null value.
                if (!hasCastOption && (metadata = this.subtitleSource) instanceof Present && ((Present) metadata).value != null) {
                    hasMetadata = true;
                } else {
                    hasMetadata = false;
                }
                boolean fullscreenChanged = composer.changedInstance(scope) | composer.changedInstance(navigator) | composer.changedInstance(player) | composer.changed(isFullscreen);
                Object onFullscreen = composer.rememberedValue();
                if (fullscreenChanged || onFullscreen == empty) {
                    onFullscreen = new TrackLambda(scope, navigator, player, isFullscreen, (byte) 1);
                    composer.updateRememberedValue(onFullscreen);
                }
                // changedBoolean tracks hasCastOption, so toggling it rebuilds the controller
                // callback with the new flag.
                boolean controllerChanged = composer.changedBoolean(hasCastOption) | composer.changed(playerActions) | composer.changed(seekState);
                Object onController = composer.rememberedValue();
                if (controllerChanged || onController == empty) {
                    onController = new ControllerLambda(hasCastOption, playerActions, seekState, (byte) 2);
                    composer.updateRememberedValue(onController);
                }
                boolean titleChanged = composer.changed(titleState);
                Object onTitle = composer.rememberedValue();
                if (titleChanged || onTitle == empty) {
                    onTitle = new SheetLambda(titleState, (byte) 3);
                    composer.updateRememberedValue(onTitle);
                }
                boolean trackChanged = composer.changed(playerActions) | composer.changedInstance(player);
                Object onTrack = composer.rememberedValue();
                if (trackChanged || onTrack == empty) {
                    onTrack = new ActionRunner(playerActions, player, (byte) 5);
                    composer.updateRememberedValue(onTrack);
                }
                // The ring's modifier starts from the empty modifier and adds titleState's swipe
                // handling.
                PlayerComponents.ControlsRing(portraitStyle, snapshot, fullscreen, hasMetadata, (ClickAction) onFullscreen, (ClickAction) onController, (ClickAction) onTitle, (ClickAction) onTrack, ControlWidgets.withSwipeState(emptyModifier, titleState), composer, 0);
                // The previous and next actions share ActionRunnable and the same change keys, and
                // differ only by tag 0 or 1.
                boolean previousChanged = composer.changedInstance(viewModel) | composer.changed(playerActions);
                Object onPrevious = composer.rememberedValue();
                if (previousChanged || onPrevious == empty) {
                    onPrevious = new ActionRunnable(viewModel, playerActions, (byte) 0);
                    composer.updateRememberedValue(onPrevious);
                }
                Modifier2 previousModifier = PlayerComponents.ringPosition(portraitStyle.previousBounds);
                Button.iconButton(IconType.Previous, "Previous", (ClickAction) onPrevious, previousModifier, 52.0F, 19.0F, false, false, null, null, composer, 805503030, 448);
                boolean nextChanged = composer.changedInstance(viewModel) | composer.changed(playerActions);
                Object onNext = composer.rememberedValue();
                if (nextChanged || onNext == empty) {
                    onNext = new ActionRunnable(viewModel, playerActions, (byte) 1);
                    composer.updateRememberedValue(onNext);
                }
                Modifier2 nextModifier = PlayerComponents.ringPosition(portraitStyle.nextBounds);
                Button.iconButton(IconType.Next, "Next", (ClickAction) onNext, nextModifier, 52.0F, 19.0F, false, false, null, null, composer, 805503030, 448);
                composer.endGroup(false);
            }
            // Closes the controls box node.
            composer.endGroup(true);
            // The progress drawings exist only when castDevice is non-null; otherwise an empty
            // keyed group takes their place.
            if (castDevice != null) {
                composer.startReplaceGroup(1041270590);
                Bounds highlightBounds;
                if (isLandscape) {
                    highlightBounds = landscapeStyle.artworkBounds;
                } else {
                    highlightBounds = portraitStyle.artworkBounds;
                }
                // The rectangle's right and bottom are computed in dp before conversion. For left
                // 10 and width 100 the right edge is 110 dp, which is then converted like the
                // others.
                float left = highlightBounds.left;
                float top = highlightBounds.top;
                PixelConverter density = this.density;
                float leftPx = density.dpToPx(left);
                float topPx = density.dpToPx(top);
                float rightPx = density.dpToPx(left + highlightBounds.width);
                float bottomPx = density.dpToPx(top + highlightBounds.height);
                PxRect highlightRect = new PxRect(leftPx, topPx, rightPx, bottomPx);
                float ringWidthPx = density.dpToPx(PlayerComponents.TitleHeight);
                // zIndex 2 places both progress layers above their lower-indexed siblings; each
                // call builds its own zIndex modifier.
                Modifier2 progressModifier = LayerHelpers.zIndex(fill, 2.0F);
                PlayerComponents.ProgressBar(castDevice, this.iconSet, highlightRect, ringWidthPx, progressModifier, composer, 24640);
                PlayerComponents.ArtworkProgress(player, castDevice, highlightRect, ringWidthPx, LayerHelpers.zIndex(fill, 2.0F), composer, 24576);
                composer.endGroup(false);
            } else {
                composer.startReplaceGroup(1042032663);
                composer.endGroup(false);
            }
            // Both sheets are emitted on every pass. Their visibility is left to the swipe states
            // titleState and playingState.
            ControlWidgets.sheet(titleState, 0.0F, null, EffectRunner.rememberComposableLambda(-1848142466, new ScreenContentLambda(bufferState, (byte) 7), composer), composer, 3072, 6);
            ControlWidgets.sheet(playingState, 460.0F, null, EffectRunner.rememberComposableLambda(-520865305, new SheetContentLambda(playingState, (byte) 0), composer), composer, 3120, 4);
            MutableValue showDebugInfo = this.showDebugInfo;
            // The dismiss callback is remembered once and keeps the showDebugInfo reference from
            // its first build.
            if ((Boolean) showDebugInfo.getValue()) {
                composer.startReplaceGroup(1042212742);
                Object onDismissDebug = composer.rememberedValue();
                if (onDismissDebug == empty) {
                    onDismissDebug = new ActionCallback(showDebugInfo, (byte) 16);
                    composer.updateRememberedValue(onDismissDebug);
                }
                DrawText.drawTrack(player, (ClickAction) onDismissDebug, composer, 48);
                composer.endGroup(false);
            } else {
                composer.startReplaceGroup(1042321335);
                composer.endGroup(false);
            }
            MutableValue showSubtitles = this.showSubtitles;
            // The subtitle screen's dismiss callback is remembered once. Its pick callback, which
            // also captures showSubtitles, is rebuilt only when playerActions changes.
            if ((Boolean) showSubtitles.getValue()) {
                composer.startReplaceGroup(1042370656);
                Object onDismissSubtitles = composer.rememberedValue();
                if (onDismissSubtitles == empty) {
                    onDismissSubtitles = new ActionCallback(showSubtitles, (byte) 17);
                    composer.updateRememberedValue(onDismissSubtitles);
                }
                boolean pickChanged = composer.changed(playerActions);
                Object onPick = composer.rememberedValue();
                if (pickChanged || onPick == empty) {
                    onPick = new SubtitleSelectLambda(playerActions, showSubtitles, (byte) 9);
                    composer.updateRememberedValue(onPick);
                }
                ComposeHelpers.showRecognitionScreen((ClickAction) onDismissSubtitles, (de2) onPick, composer, 6);
                composer.endGroup(false);
            } else {
                composer.startReplaceGroup(1042761783);
                composer.endGroup(false);
            }
            EffectFunction extraContent = this.extraContent;
            // Both paths open a group under different keys, and the single endGroup after them
            // closes whichever was opened.
            if (extraContent == null) {
                composer.startReplaceGroup(1042784846);
            } else {
                composer.startReplaceGroup(-1906024429);
                extraContent.invoke(composer, 0);
            }
            composer.endGroup(false);
            // Closes the root box node opened at the top of invoke.
            composer.endGroup(true);
            // The overlay is emitted after the root box closes, as its sibling, and only while
            // seekState is at rest.
            if (seekState.isAtRest()) {
                composer.startReplaceGroup(-1677746893);
                float controlsPadding = this.controlsPadding;
                boolean offsetChanged = composer.changed(seekState) | composer.changedFloat(controlsPadding);
                Object offsetBlock = composer.rememberedValue();
                if (offsetChanged || offsetBlock == empty) {
                    offsetBlock = new AnimationUpdate(seekState, controlsPadding, (byte) 1);
                    composer.updateRememberedValue(offsetBlock);
                }
                // The overlay fills its parent, applies the offset layer, draws controlsShape as
                // its background, then adds seekState's swipe handling.
                Modifier2 overlayModifier = ControlWidgets.withSwipeState(DrawText.background(LayerHelpers.graphicsLayer(fill, (kotlin.jvm.functions.Function1) offsetBlock), this.controlsShape, null), seekState);
                MeasurePolicy overlayPolicy = BoxDefaults.boxMeasurePolicy(alignment, false);
                int overlayKeyHash = Long.hashCode(composer.compoundKeyHash);
                ComposeSlot overlayLocals = composer.currentLocals();
                Modifier2 overlayMaterialized = ModifierMaterializer.materialize(composer, overlayModifier);
                composer.startReusableNode();
                if (composer.inserting) {
                    composer.createNode(nodeFactory);
                } else {
                    composer.useNode();
                }
                Updater.set(composer, setMeasurePolicy, overlayPolicy);
                Updater.set(composer, setLocals, overlayLocals);
                Floats.setInt(overlayKeyHash, composer, setKeyHash, composer);
                Updater.set(composer, setModifier, overlayMaterialized);
                LyricsRenderer.showLyricsContent(player, seekState, this.subtitleText, composer, 384);
                // The first endGroup closes the overlay node and the second closes its replace
                // group.
                composer.endGroup(true);
                composer.endGroup(false);
            } else {
                composer.startReplaceGroup(-1677349039);
                composer.endGroup(false);
            }
        } else {
            composer.skipToGroupEnd();
        }
        // Every path that completes normally returns the same unit instance.
        return UnitResult.INSTANCE;
    }
}

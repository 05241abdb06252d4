/*
 * Composes the video side of the player screen and holds its helpers for seeking, full-screen
 * exit, aspect ratio, brightness and surface binding. VideoPlayer reads the data-saver,
 * video-quality and song-video preferences and decides whether the track's video should show. It
 * then starts keyed effects that load media, react to release and suppression, and lazily build a
 * muted ExoPlayer. That player starts at the audio controller's position and is stored in state,
 * after which the per-screen UI flags are remembered and passed to the centred content. The
 * helpers share the 1.15 ratio threshold, the ±10 s seek step with its label, and a one-slot array
 * that holds the current texture and Surface pair.
 */
package app.core;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.graphics.SurfaceTexture;
import android.os.Build;
import android.view.Surface;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;

import java.util.Collections;
import java.util.HashMap;
import java.util.List;

import androidx.media3.datasource.DataSource;
import androidx.media3.exoplayer.ExoPlayer;
import androidx.media3.session.MediaController;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

public abstract class PlayerScreenKt {
    /**
     * Eight value and label pairs from 0.25 to 2.0 in steps of 0.25, with 1.0 as the normal speed.
     */
    public static final List<FreqGainPoint> playbackSpeeds = Launcher.listOf(new FreqGainPoint(Float.valueOf(0.25f), "0.25x"), new FreqGainPoint(Float.valueOf(0.5f), "0.5x Slow"), new FreqGainPoint(Float.valueOf(0.75f), "0.75x"), new FreqGainPoint(Float.valueOf(1.0f), "1.0x Normal"), new FreqGainPoint(Float.valueOf(1.25f), "1.25x"), new FreqGainPoint(Float.valueOf(1.5f), "1.5x"), new FreqGainPoint(Float.valueOf(1.75f), "1.75x"), new FreqGainPoint(Float.valueOf(2.0f), "2.0x Fast"));
    /** The speed list under the name a slide animation's start (DispatchLambda2 kind 12) reads. */
    public static final List<FreqGainPoint> entries = playbackSpeeds;
    /**
     * Two spring specs built once in the static block; they differ only in the first spring
     * argument.
     */
    public static final CoroutineContextHolder bouncySpring;
    public static final CoroutineContextHolder snappySpring;

    static {
        // Both springs get this same third argument, so changing it affects both.
        Float threshold = 0.002F;
        bouncySpring = Easings.spring(0.42F, 1.0F, threshold);
        snappySpring = Easings.spring(0.24F, 1.0F, threshold);
    }

    /** Shows or hides the video player's controls. */
    public static void setControlsVisible(SettableValue showControls, boolean visible) {
        showControls.setValue(Boolean.valueOf(visible));
    }

    /**
     * Video player composable; it returns early without drawing when no stream is resolved, when
     * the video is neither shown nor kept alive, or when the state is released and not kept alive.
     * Every exit path, including the skip path, registers a RestartAction that re-invokes it with
     * the same arguments. Each RestartAction carries a different kind byte.
     */
    public static final void VideoPlayer(PlayerState3 state, boolean isVisible, ClickAction onBack, Modifier2 modifier, boolean isFullScreen, Function1<? super Boolean, Unit> onMiniModeChanged, ClickAction onFullScreenChanged, boolean videoEnabled, Composer composer, int flags) {
        ContentMarker empty = ComposerConstants.EMPTY;
        ComposerImpl composerImpl = (ComposerImpl) composer;
        composerImpl.startRestartGroup(-781462042);
        // Each parameter adds a pair of bits, three bits apart: the higher bit when the composer
        // reports it changed (4, 32, 256…) and the lower bit when not (2, 16, 128…). For example,
        // a changed state and an unchanged isVisible add 4 | 16.
        int dirty = flags | (composerImpl.changed(state) ? 4 : 2) | (composerImpl.changed(isVisible) ? 32 : 16) | (composerImpl.changedInstance(onBack) ? 256 : 128) | (composerImpl.changed(modifier) ? 2048 : 1024) | (composerImpl.changed(isFullScreen) ? 16384 : 8192) | (composerImpl.changedInstance(onMiniModeChanged) ? 131072 : 65536) | (composerImpl.changedInstance(onFullScreenChanged) ? 1048576 : 524288) | (composerImpl.changed(videoEnabled) ? 8388608 : 4194304);
        // The mask keeps each parameter's lower (unchanged) bit plus bit 0. The comparison is
        // true, so the body runs, whenever any parameter lacks its unchanged bit or bit 0 is set.
        // Otherwise skipToGroupEnd reuses the previous output.
        if (composerImpl.shouldExecute(dirty & 1, (dirty & 0x492493) != 4793490)) {
            AppContainer appContainer = (AppContainer) composerImpl.consume(AppContainer.LocalServer);
            ChartController chartController = (ChartController) composerImpl.consume(MainScreenKt.defaultShape);
            Context context = (Context) composerImpl.consume(AndroidLocals.LocalContext);
            Track track = state.track;
            PrefsStore formatUtils = appContainer.mediaStore;
            PlayerController playerController = appContainer.playerController;
            SettableValue dataSaverState = BaseState.collectAsState(formatUtils.efficientFlow, composerImpl);
            SettableValue videoQualityState = BaseState.collectAsState(formatUtils.videoQualityFlow, composerImpl);
            SettableValue songVideoState = BaseState.collectAsState(formatUtils.songVideoFlow, composerImpl);
            boolean isLocalVid;
            String trackId = track.trackId;
            // A track counts as a local video only when the id part before ':' is "local" and the
            // part after starts with "vid_". For example, "local:vid_7" qualifies and
            // "local:aud_7" does not.
            if (StringOpsKt.substringBefore(':', trackId, trackId).equals("local")) {
                String str = track.trackId;
                isLocalVid = StringUtils.startsWith(StringOpsKt.substringAfter(':', str, str), "vid_", false);
            } else {
                isLocalVid = false;
            }
            // All four conditions must hold: the song-video preference is on or the track is a
            // local video, the track kind is a video kind, state has not suppressed video, and the
            // caller enabled video.
            boolean showVideo = ((Boolean) songVideoState.getValue() || isLocalVid) && isVideoMedia(track) && !(Boolean) state.videoSuppressed.getValue() && videoEnabled;
            // Data saver caps the video quality at 480p.
            int quality = (Boolean) dataSaverState.getValue() ? 480 : ((Number) videoQualityState.getValue()).intValue();
            Integer qualityKey = quality;
            // Keeps only state's two bits; the value 4 means the composer reported state as
            // changed, and many remembered lambdas below are rebuilt in that case.
            int stateFlag = dirty & 14;
            boolean zChangedInt = stateFlag == 4 | composerImpl.changed(quality);
            Object objI = composerImpl.rememberedValue();
            // The quality effect's lambda is rebuilt when state or the quality changes, and the
            // effect is keyed on the quality. Switching data saver on, for example, moves the key
            // to 480 and reruns it.
            if (zChangedInt || objI == empty) {
                objI = new SuspendLambda2(state, quality, null, (byte) 2);
                composerImpl.updateRememberedValue(objI);
            }
            MathUtils.launchedEffect(composerImpl, (Function2) objI, qualityKey);
            Object objI2 = composerImpl.rememberedValue();
            if (stateFlag == 4 || objI2 == empty) {
                objI2 = new LambdaInvoker(state, (byte) 21);
                composerImpl.updateRememberedValue(objI2);
            }
            // The state-keyed effect is re-run only when the state instance changes, because its
            // lambda is rebuilt only then.
            MathUtils.runEffect(state, (Function1) objI2, composerImpl);
            Boolean boolValueOf = showVideo;
            Integer numValueOf2 = state.reloadCounter.getIntValue();
            // The loader captures the container, track, state and context, so a change to any of
            // them rebuilds it. The effect itself is keyed only on showVideo and reloadCounter, so
            // bumping reloadCounter forces a reload with the same inputs.
            boolean zChanged = composerImpl.changed(showVideo) | composerImpl.changedInstance(appContainer) | composerImpl.changedInstance(track) | stateFlag == 4 | composerImpl.changedInstance(context);
            Object objI3 = composerImpl.rememberedValue();
            if (zChanged || objI3 == empty) {
                objI3 = new PlayerMediaLoader(showVideo, appContainer, track, state, context, null);
                composerImpl.updateRememberedValue(objI3);
            }
            MathUtils.launchedEffectPair(boolValueOf, numValueOf2, (Function2) objI3, composerImpl);
            Boolean boolValueOf2 = showVideo;
            boolean zChanged2 = composerImpl.changed(showVideo) | stateFlag == 4;
            Object objI4 = composerImpl.rememberedValue();
            if (zChanged2 || objI4 == empty) {
                // Two DelayedResetAction effects run with different constructor shapes; this one
                // is keyed only on showVideo.
                objI4 = new DelayedResetAction(showVideo, state, null);
                composerImpl.updateRememberedValue(objI4);
            }
            MathUtils.launchedEffect(composerImpl, (Function2) objI4, boolValueOf2);
            ResolvedStream cacheEntryD = state.getVideoStream();
            Boolean boolValueOf3 = showVideo;
            Boolean boolB = state.isActive();
            boolean z15 = stateFlag == 4 | composerImpl.changed(showVideo);
            Object objI5 = composerImpl.rememberedValue();
            if (z15 || objI5 == empty) {
                // Keyed on the current video stream, showVideo and whether state is active, so any
                // of the three changing restarts it.
                objI5 = new DelayedResetAction(state, showVideo, null);
                composerImpl.updateRememberedValue(objI5);
            }
            composerImpl.launchedEffect((Function2) objI5, cacheEntryD, boolValueOf3, boolB);
            Boolean boolA = state.isReleased();
            // The 0x380000 group holds onFullScreenChanged's bits, and 1048576 is its changed bit,
            // so a new callback instance rebuilds this release-keyed effect.
            boolean z16 = stateFlag == 4 | composerImpl.changed(showVideo) | composerImpl.changedInstance(appContainer) | (0x380000 & dirty) == 1048576;
            Object objI6 = composerImpl.rememberedValue();
            if (z16 || objI6 == empty) {
                SyncSuspendLambda2 syncSuspendLambda2 = new SyncSuspendLambda2(state, showVideo, appContainer, onFullScreenChanged, null);
                composerImpl.updateRememberedValue(syncSuspendLambda2);
                objI6 = syncSuspendLambda2;
            }
            MathUtils.launchedEffect(composerImpl, (Function2) objI6, boolA);
            // The back-handling effect restarts when activity, visibility, release or suppression
            // changes. The four keys are read fresh on each composition.
            Object[] keys = new Object[4];
            keys[0] = state.isActive();
            keys[1] = showVideo;
            keys[2] = state.isReleased();
            keys[3] = (Boolean) state.videoSuppressed.getValue();
            // 256 is onBack's changed bit within the 0x380 group.
            boolean z17 = stateFlag == 4 | composerImpl.changed(showVideo) | (dirty & 0x380) == 256;
            Object objI7 = composerImpl.rememberedValue();
            if (z17 || objI7 == empty) {
                objI7 = new ShieldCheck(state, showVideo, onBack, null);
                composerImpl.updateRememberedValue(objI7);
            }
            composerImpl.launchedEffect((Function2) objI7, keys);
            Object objI8 = composerImpl.rememberedValue();
            // Remembered with no keys, so the derived keep-alive state is created once per
            // composition slot and tracks whatever ThresholdGetter reads.
            if (objI8 == empty) {
                objI8 = DerivedStateFactory.derivedStateOf(new ThresholdGetter(state, (byte) 0));
                composerImpl.updateRememberedValue(objI8);
            }
            LazyState keepAliveState = (LazyState) objI8;
            ResolvedStream cacheEntryD2 = state.getVideoStream();
            // Without a resolved stream there is nothing to build or draw. The group is closed
            // with restart kind 2 before any player or layout work.
            if (cacheEntryD2 == null) {
                RecomposeScope recomposeScopeV = composerImpl.endRestartGroup();
                if (recomposeScopeV != null) {
                    recomposeScopeV.block = new RestartAction(state, isVisible, onBack, modifier, isFullScreen, onMiniModeChanged, onFullScreenChanged, videoEnabled, flags, (byte) 2);
                    return;
                }
                return;
            }
            // Continues while the state is not released, or while keep-alive holds even after
            // release; otherwise the else branch at the end returns with restart kind 3.
            if (!state.isReleased() || (Boolean) keepAliveState.getValue()) {
                // A hidden video with no keep-alive returns here before touching any player. This
                // keeps an existing player from being reused just to stay drawn.
                if (!showVideo && !(Boolean) keepAliveState.getValue()) {
                    RecomposeScope recomposeScopeV2 = composerImpl.endRestartGroup();
                    if (recomposeScopeV2 != null) {
                        recomposeScopeV2.block = new RestartAction(state, isVisible, onBack, modifier, isFullScreen, onMiniModeChanged, onFullScreenChanged, videoEnabled, flags, (byte) 4);
                        return;
                    }
                    return;
                }
                ExoPlayer exoPlayer;
                // When video should show, the existing player is reused or a new one is built.
                // When only keep-alive holds, the existing player is reused and nothing new is
                // ever built.
                if (showVideo) {
                    // The audio controller's position is read before building, so the new video
                    // player starts where the audio is.
                    long jPosition = playerController.getPosition();
                    String cacheKey = cacheEntryD2.cacheKey;
                    exoPlayer = state.getVideoPlayer();
                    if (exoPlayer == null) {
                        DataSource.Factory dataSourceFactory = AnimationUtils.createDataSourceFactory(context, cacheEntryD2.headers);
                        HashMap map = new HashMap<>();
                        // The map goes into the load-control config as its last constructor
                        // argument.
                        map.put(MetricsSession.UNSET.name, 144179200);
                        // These checks guard the buffer values that are passed to the constructor
                        // below. They require 1000 and 2000 to be at least 0, the 8000 minimum to
                        // be at least both of those, the 24000 maximum to be at least 8000, and
                        // the 4000 back buffer to be at least 0.
                        LoadControlConfig.assertGreaterOrEqual(1000, 0, "bufferForPlaybackMs", "0");
                        LoadControlConfig.assertGreaterOrEqual(2000, 0, "bufferForPlaybackAfterRebufferMs", "0");
                        LoadControlConfig.assertGreaterOrEqual(8000, 1000, "minBufferMs", "bufferForPlaybackMs");
                        LoadControlConfig.assertGreaterOrEqual(8000, 2000, "minBufferMs", "bufferForPlaybackAfterRebufferMs");
                        LoadControlConfig.assertGreaterOrEqual(24000, 8000, "maxBufferMs", "minBufferMs");
                        LoadControlConfig.assertGreaterOrEqual(4000, 0, "backBufferDurationMs", "0");
                        // The constructor receives the same literals that were just checked, with
                        // 8000, 24000, 1000 and 2000 each given twice.
                        LoadControlConfig loadControlConfigBuild = new LoadControlConfig(new Allocator((byte) 3), 8000, 8000, 24000, 24000, 1000, 1000, 2000, 2000, true, true, 4000, false, map);
                        PlayerBuilder playerBuilder = new PlayerBuilder(context);
                        // Each builder setter is preceded by a check that build has not been
                        // called yet, so setting options after build throws.
                        AssertUtils.checkState(!playerBuilder.built);
                        playerBuilder.defaultSupplier = new InstanceSupplier(loadControlConfigBuild, (byte) 1);
                        SeekConfig seekModes = SeekConfig.DEFAULT;
                        AssertUtils.checkState(!playerBuilder.built);
                        playerBuilder.seekConfig = seekModes;
                        playerBuilder.handleNoisy = false;
                        AssertUtils.checkState(true ^ playerBuilder.built);
                        playerBuilder.priority = -1001;
                        playerBuilder.useDefaultRenderers();
                        playerBuilder.useDefaultTrackSelector();
                        playerBuilder.useDefaultMediaSourceFactory();
                        playerBuilder.useDefaultBandwidthMeter();
                        ExoPlayerImpl exoPlayerImplA = playerBuilder.build();
                        exoPlayer = exoPlayerImplA;
                        // The preview player stays muted.
                        exoPlayerImplA.setVolume(0.0f);
                        TrackSelectionParameters parameters = (TrackSelectionParameters) exoPlayerImplA.getTrackSelectionParameters();
                        TrackSelectionParameters.Builder parametersBuilder = new TrackSelectionParameters.Builder(parameters);
                        parametersBuilder.setTrackTypeFlags(1);
                        exoPlayerImplA.setTrackSelectionParameters(new TrackSelectionParameters(parametersBuilder));
                        MediaQueueBuilder mediaQueueBuilder = new MediaQueueBuilder();
                        mediaQueueBuilder.setUri(cacheEntryD2.url);
                        // A cache key is attached only when it is non-null and not blank;
                        // otherwise the media item is built from the URL alone.
                        if (cacheKey != null && !StringOpsKt.isBlank(cacheKey)) {
                            mediaQueueBuilder.castSession = cacheKey;
                        }
                        MediaItem2 mediaItemBuild = mediaQueueBuilder.build();
                        Tracker tracker = new Tracker();
                        TrackerCallback trackerCallback = new TrackerCallback(tracker, (byte) 23);
                        Object obj = new Object();
                        DefaultLoadErrorPolicy contentMarker = new DefaultLoadErrorPolicy((byte) 22);
                        // Calling getClass on a null reference throws, so these lines require the
                        // built item to have a local configuration before its DRM config is read.
                        mediaItemBuild.localConfiguration.getClass();
                        mediaItemBuild.localConfiguration.getClass();
                        DrmHandler drmHandler = mediaItemBuild.localConfiguration.drmConfiguration;
                        DrmSessionHolder drmHolder;
                        // Without DRM configuration the shared NONE holder is used. Otherwise a
                        // holder is created from the config while holding a lock on a fresh local
                        // object.
                        if (drmHandler == null) {
                            drmHolder = DrmSessionHolder.NONE;
                        } else {
                            synchronized (obj) {
                                DrmSessionHolder resultCollectorS = !drmHandler.equals(null) ? DrmManagers.create(drmHandler) : null;
                                resultCollectorS.getClass();
                                drmHolder = resultCollectorS;
                            }
                        }
                        SourceBuilder sourceBuilder = new SourceBuilder(mediaItemBuild, dataSourceFactory, trackerCallback, drmHolder, contentMarker, 1048576, null);
                        exoPlayerImplA.verifyApplicationThread();
                        List list = Collections.singletonList(sourceBuilder);
                        exoPlayerImplA.verifyApplicationThread();
                        // Installs the single source at index 0, starting at the audio position
                        // read above, before prepare is called.
                        exoPlayerImplA.setMediaSourcesInternal(list, 0, jPosition, false);
                        exoPlayerImplA.prepare();
                        // Stores the new player in state so that later compositions and effects
                        // reach the same instance.
                        state.seekFlow.setValue(exoPlayer);
                    }
                } else {
                    exoPlayer = state.getVideoPlayer();
                    if (exoPlayer == null) {
                        RecomposeScope recomposeScopeV3 = composerImpl.endRestartGroup();
                        if (recomposeScopeV3 != null) {
                            recomposeScopeV3.block = new RestartAction(state, isVisible, onBack, modifier, isFullScreen, onMiniModeChanged, onFullScreenChanged, videoEnabled, flags, (byte) 0);
                            return;
                        }
                        return;
                    }
                }
                LifecycleBase lifecycle = ((LifecycleHost) composerImpl.consume(LocalScope.LOCAL_LIFECYCLE)).getLifecycle();
                Object objI9 = composerImpl.rememberedValue();
                if (objI9 == empty) {
                    // Starts true only if the lifecycle is already at STARTED or later. The effect
                    // below keeps it current, keyed on the lifecycle instance.
                    objI9 = StateFactory.mutableStateOf(((LifecycleTracker) lifecycle).currentState.compareTo(LifecycleStage.STARTED) >= 0);
                    composerImpl.updateRememberedValue(objI9);
                }
                SettableValue startedState = (SettableValue) objI9;
                boolean zChangedInstance4 = composerImpl.changedInstance(lifecycle);
                Object objI10 = composerImpl.rememberedValue();
                if (zChangedInstance4 || objI10 == empty) {
                    objI10 = new DispatchLambda3(lifecycle, startedState, (byte) 5);
                    composerImpl.updateRememberedValue(objI10);
                }
                MathUtils.runEffect(lifecycle, (Function1) objI10, composerImpl);
                boolean zChanged5 = composerImpl.changed(context);
                Object objI11 = composerImpl.rememberedValue();
                if (zChanged5 || objI11 == empty) {
                    // Walk the wrapper chain to find the hosting activity.
                    Context baseContext = context;
                    // Unwraps ContextWrapper layers until an Activity is found. A context that is
                    // not a wrapper yields null, so activity may be null in every helper that
                    // receives it.
                    while (true) {
                        if (!(baseContext instanceof ContextWrapper)) {
                            baseContext = null;
                            break;
                        } else {
                            if (baseContext instanceof Activity) {
                                break;
                            }
                            baseContext = ((ContextWrapper) baseContext).getBaseContext();
                        }
                    }
                    objI11 = (Activity) baseContext;
                    composerImpl.updateRememberedValue(objI11);
                }
                Activity activity = (Activity) objI11;
                boolean zChanged6 = composerImpl.changed(exoPlayer);
                Object objI12 = composerImpl.rememberedValue();
                if (zChanged6 || objI12 == empty) {
                    // Buffering starts true when the player's playback state is 2, the Media3
                    // buffering state. It is re-seeded whenever the player instance changes.
                    objI12 = StateFactory.mutableStateOf(((ExoPlayerImpl) exoPlayer).getPlaybackState() == 2);
                    composerImpl.updateRememberedValue(objI12);
                }
                SettableValue bufferingState = (SettableValue) objI12;
                Object objI13 = composerImpl.rememberedValue();
                if (objI13 == empty) {
                    objI13 = StateFactory.mutableStateOf(false);
                    composerImpl.updateRememberedValue(objI13);
                }
                SettableValue speedBoostState = (SettableValue) objI13;
                Object objI14 = composerImpl.rememberedValue();
                if (objI14 == empty) {
                    objI14 = StateFactory.mutableStateOf(null);
                    composerImpl.updateRememberedValue(objI14);
                }
                SettableValue orientationLock = (SettableValue) objI14;
                // 32 is isVisible's changed bit, so the listener effect is also rebuilt when
                // visibility changes, while staying keyed on the player.
                boolean zChangedInstance7 = composerImpl.changed(bufferingState) | stateFlag == 4 | composerImpl.changedInstance(exoPlayer) | composerImpl.changedInstance(appContainer) | (dirty & 112) == 32;
                Object objI15 = composerImpl.rememberedValue();
                if (zChangedInstance7 || objI15 == empty) {
                    ControlsCallback controlsCallback = new ControlsCallback(exoPlayer, state, bufferingState, appContainer, isVisible, (byte) 2);
                    composerImpl.updateRememberedValue(controlsCallback);
                    objI15 = controlsCallback;
                }
                MathUtils.runEffect(exoPlayer, (Function1) objI15, composerImpl);
                Object objI16 = composerImpl.rememberedValue();
                if (objI16 == empty) {
                    objI16 = StateFactory.mutableStateOf(false);
                    composerImpl.updateRememberedValue(objI16);
                }
                SettableValue controlsVisible = (SettableValue) objI16;
                Object objI17 = composerImpl.rememberedValue();
                if (objI17 == empty) {
                    objI17 = StateFactory.mutableStateOf(false);
                    composerImpl.updateRememberedValue(objI17);
                }
                SettableValue dialogVisible = (SettableValue) objI17;
                Object objI18 = composerImpl.rememberedValue();
                if (objI18 == empty) {
                    objI18 = StateFactory.mutableStateOf(false);
                    composerImpl.updateRememberedValue(objI18);
                }
                SettableValue menuVisible = (SettableValue) objI18;
                Object objI19 = composerImpl.rememberedValue();
                if (objI19 == empty) {
                    objI19 = StateFactory.mutableStateOf(false);
                    composerImpl.updateRememberedValue(objI19);
                }
                SettableValue autoHideArmed = (SettableValue) objI19;
                Object objI20 = composerImpl.rememberedValue();
                if (objI20 == empty) {
                    objI20 = StateFactory.mutableStateOf(false);
                    composerImpl.updateRememberedValue(objI20);
                }
                SettableValue feedbackVisible = (SettableValue) objI20;
                Object objI21 = composerImpl.rememberedValue();
                if (objI21 == empty) {
                    objI21 = StateFactory.mutableStateOf(AspectRatio.AUTO);
                    composerImpl.updateRememberedValue(objI21);
                }
                SettableValue aspectRatioState = (SettableValue) objI21;
                Object objI22 = composerImpl.rememberedValue();
                if (objI22 == empty) {
                    MediaController jsonBuffer = playerController.player;
                    androidx.media3.common.PlaybackParameters playbackParameters;
                    // The initial speed comes from the audio controller's playback parameters,
                    // falling back to 1.0 when there is no controller or no parameters.
                    objI22 = Animation.mutableFloatState((jsonBuffer == null || (playbackParameters = jsonBuffer.getPlaybackParameters()) == null) ? 1.0f : playbackParameters.speed, composerImpl);
                }
                AnimatedFloat playbackSpeed = (AnimatedFloat) objI22;
                Object objI23 = composerImpl.rememberedValue();
                AnimatedFloat boostSpeed = (AnimatedFloat) (objI23 == empty ? Animation.mutableFloatState(1.0f, composerImpl) : objI23);
                Object objI24 = composerImpl.rememberedValue();
                if (objI24 == empty) {
                    objI24 = StateFactory.mutableStateOf(null);
                    composerImpl.updateRememberedValue(objI24);
                }
                SettableValue gestureLabel = (SettableValue) objI24;
                Object objI25 = composerImpl.rememberedValue();
                if (objI25 == empty) {
                    objI25 = StateFactory.mutableStateOf(null);
                    composerImpl.updateRememberedValue(objI25);
                }
                SettableValue seekLabel = (SettableValue) objI25;
                Object objI26 = composerImpl.rememberedValue();
                AnimatedFloat videoScale = (AnimatedFloat) (objI26 == empty ? Animation.mutableFloatState(1.0f, composerImpl) : objI26);
                // The effective speed is 2.0 while the speed boost is held and the chosen playback
                // speed otherwise. For example, boost held at a chosen 0.75 still gives 2.0.
                float fH = (Boolean) speedBoostState.getValue() ? 2.0f : playbackSpeed.getFloatValue();
                // Playing requires the caller to mark the player visible, the lifecycle to be at
                // least STARTED, and the video to be shown.
                boolean shouldPlay = isVisible && (Boolean) startedState.getValue() && showVideo;
                Boolean boolValueOf4 = shouldPlay;
                Float fValueOf = fH;
                boolean zChanged3 = composerImpl.changed(shouldPlay) | composerImpl.changedInstance(exoPlayer) | composerImpl.changedInstance(appContainer) | composerImpl.changed(fH);
                Object objI27 = composerImpl.rememberedValue();
                if (zChanged3 || objI27 == empty) {
                    // The speed and play job restarts whenever the player, shouldPlay or the
                    // effective speed changes, so toggling the boost reapplies the speed.
                    objI27 = new SpeedSyncJob(shouldPlay, exoPlayer, appContainer, fH, null);
                    composerImpl.updateRememberedValue(objI27);
                }
                composerImpl.launchedEffect((Function2) objI27, exoPlayer, boolValueOf4, fValueOf);
                Boolean boolB2 = state.isActive();
                Boolean boolValueOf7 = showVideo;
                boolean zChanged7 = composerImpl.changed(showVideo) | stateFlag == 4;
                // 16384 is isFullScreen's changed bit; this masked value is reused by two effects
                // below.
                int fullScreenFlag = dirty & 0xe000;
                boolean z18 = fullScreenFlag == 16384 | zChanged7;
                Object objI28 = composerImpl.rememberedValue();
                if (z18 || objI28 == empty) {
                    ShieldCheck shieldCheck = new ShieldCheck(state, showVideo, isFullScreen, controlsVisible, null);
                    composerImpl.updateRememberedValue(shieldCheck);
                    objI28 = shieldCheck;
                }
                MathUtils.launchedEffectPair(boolB2, boolValueOf7, (Function2) objI28, composerImpl);
                Unit unit = Unit.INSTANCE;
                boolean zChangedInstance9 = composerImpl.changedInstance(appContainer);
                Object objI29 = composerImpl.rememberedValue();
                if (zChangedInstance9 || objI29 == empty) {
                    objI29 = new SuspendLambda3(appContainer, speedBoostState, boostSpeed, (byte) 21);
                    composerImpl.updateRememberedValue(objI29);
                }
                MathUtils.runEffect(unit, (Function1) objI29, composerImpl);
                boolean z19 = composerImpl.changed(shouldPlay) | composerImpl.changedInstance(activity);
                Object objI30 = composerImpl.rememberedValue();
                if (z19 || objI30 == empty) {
                    // A disposable effect keyed on the activity and shouldPlay. Its cleanup runs
                    // before each re-key and when it leaves composition.
                    objI30 = new ExitAction(shouldPlay, activity, (byte) 3);
                    composerImpl.updateRememberedValue(objI30);
                }
                GridComposable.disposableEffectWithKeys(activity, Boolean.valueOf(shouldPlay), (Function1) objI30, composerImpl);
                Boolean boolValueOf5 = (Boolean) feedbackVisible.getValue();
                Object objI31 = composerImpl.rememberedValue();
                if (objI31 == empty) {
                    // Each of the three transient overlay values gets its own coroutine keyed on
                    // its current value, so every change restarts it.
                    objI31 = new StateResetCoroutine(feedbackVisible, null, (byte) 0);
                    composerImpl.updateRememberedValue(objI31);
                }
                MathUtils.launchedEffect(composerImpl, (Function2) objI31, boolValueOf5);
                String str3 = (String) seekLabel.getValue();
                Object objI32 = composerImpl.rememberedValue();
                if (objI32 == empty) {
                    objI32 = new StateResetCoroutine(seekLabel, null, (byte) 1);
                    composerImpl.updateRememberedValue(objI32);
                }
                MathUtils.launchedEffect(composerImpl, (Function2) objI32, str3);
                String str4 = (String) gestureLabel.getValue();
                Object objI33 = composerImpl.rememberedValue();
                if (objI33 == empty) {
                    objI33 = new StateResetCoroutine(gestureLabel, null, (byte) 2);
                    composerImpl.updateRememberedValue(objI33);
                }
                MathUtils.launchedEffect(composerImpl, (Function2) objI33, str4);
                // The layout effect restarts when full screen, the aspect ratio, state's
                // layoutCounter or the orientation lock changes.
                Object[] keys2 = {isFullScreen, (AspectRatio) aspectRatioState.getValue(), state.layoutCounter.getIntValue(), (Boolean) orientationLock.getValue()};
                boolean zChangedInstance8 = fullScreenFlag == 16384 | stateFlag == 4 | composerImpl.changedInstance(activity) | composerImpl.changedInstance(appContainer);
                Object objI34 = composerImpl.rememberedValue();
                if (zChangedInstance8 || objI34 == empty) {
                    objI34 = new AetherTask(isFullScreen, state, activity, orientationLock, aspectRatioState, appContainer, null);
                    composerImpl.updateRememberedValue(objI34);
                }
                composerImpl.launchedEffect((Function2) objI34, keys2);
                boolean zChangedInstance10 = composerImpl.changedInstance(activity);
                Object objI36 = composerImpl.rememberedValue();
                if (zChangedInstance10 || objI36 == empty) {
                    objI36 = new LambdaInvoker(activity, (byte) 20);
                    composerImpl.updateRememberedValue(objI36);
                }
                MathUtils.runEffect(unit, (Function1) objI36, composerImpl);
                Boolean boolValueOf6 = ((Boolean) controlsVisible.getValue()).booleanValue();
                Object objI37 = composerImpl.rememberedValue();
                if (objI37 == empty) {
                    // Remembered once and keyed on controlsVisible, so every show or hide restarts
                    // this job with access to the auto-hide flag.
                    objI37 = new Callback3(controlsVisible, autoHideArmed, null, (byte) 10);
                    composerImpl.updateRememberedValue(objI37);
                }
                MathUtils.launchedEffect(composerImpl, (Function2) objI37, boolValueOf6);
                // Lays out the content centred. The shift by 9 moves the modifier's two bits (1024
                // and 2048) down to 2 and 4, forwarding its change status as the layout's first
                // parameter.
                ConstraintBox.layout(modifier, Alignments.Center, MathUtils.composableLambda(-1630009392, new ThumbnailContent(state, isFullScreen, onMiniModeChanged, activity, appContainer, aspectRatioState, context, chartController, speedBoostState, boostSpeed, gestureLabel, autoHideArmed, controlsVisible, videoScale, seekLabel, playbackSpeed, exoPlayer, bufferingState, menuVisible, fH, dialogVisible, orientationLock, feedbackVisible, track, isVisible), composerImpl), composerImpl, dirty >> 9 & 0xe | 0xc30, 4);
            } else {
                // Released with no keep-alive, so nothing is drawn and the group closes with
                // restart kind 3.
                RecomposeScope recomposeScopeV4 = composerImpl.endRestartGroup();
                if (recomposeScopeV4 != null) {
                    recomposeScopeV4.block = new RestartAction(state, isVisible, onBack, modifier, isFullScreen, onMiniModeChanged, onFullScreenChanged, videoEnabled, flags, (byte) 3);
                    return;
                }
                return;
            }
        } else {
            // The skip path still falls through to register restart kind 1 below.
            composerImpl.skipToGroupEnd();
        }
        RecomposeScope recomposeScopeV5 = composerImpl.endRestartGroup();
        if (recomposeScopeV5 != null) {
            recomposeScopeV5.block = new RestartAction(state, isVisible, onBack, modifier, isFullScreen, onMiniModeChanged, onFullScreenChanged, videoEnabled, flags, (byte) 1);
        }
    }

    /**
     * Leaves full screen by reporting false to the callback, clearing the three flags and the
     * orientation value, and asking the activity for orientation 1, portrait in Android. With a
     * null activity only the callback and the state resets happen.
     */
    public static final void exitFullScreen(Function1<? super Boolean, Unit> onChanged, Activity activity, SettableValue fullScreenState, SettableValue lockedState, SettableValue zoomState, SettableValue orientationState, AppContainer appContainer) {
        Boolean b = Boolean.FALSE;
        onChanged.invoke(b);
        fullScreenState.setValue(b);
        lockedState.setValue(b);
        zoomState.setValue(b);
        orientationState.setValue(null);
        if (activity != null) {
            activity.setRequestedOrientation(1);
        }
        if (activity != null) {
            Window window = activity.getWindow();
            View decorView = activity.getWindow().getDecorView();
            WindowInsetsHelper keyboardController = new WindowInsetsHelper(decorView);
            int sdkInt = Build.VERSION.SDK_INT;
            // Picks the system-bars controller by SDK level: the API 35 variant from 35 on, the
            // API 30 variant with kind 1 from 30 on, and kind 0 below 30.
            SystemBarsController insetsController = sdkInt >= 35 ? new ControllerApi35(window, keyboardController, (byte) 1)
                    : sdkInt >= 30 ? new ControllerApi30(window, keyboardController, (byte) 1) : new ControllerApi30(window, keyboardController, (byte) 0);
            // System bars are shown again only when the stored full-screen preference is off; with
            // it on they stay hidden after exiting.
            if (!(Boolean) appContainer.mediaStore.fullScreen.state.getValue()) {
                insetsController.showSystemBars();
            }
        }
    }

    /**
     * Skips 10 s ahead, capped at the track duration when known. With position 50000 and duration
     * 55000, min(55000, 60000) seeks to 55000.
     */
    public static final void seekForward(AppContainer appContainer, SettableValue settableValue) {
        PlayerController playerController = appContainer.playerController;
        long position = playerController.getPosition();
        long duration = ((CurrentTrackHolder) playerController.state.getValue()).durationMs;
        Long knownDuration = duration;
        // A zero or negative duration counts as unknown. The cap then becomes position plus 30000,
        // so min always picks position plus 10000, giving 60000 from 50000.
        if (duration <= 0L) {
            knownDuration = null;
        }
        playerController.seekTo(Math.min(knownDuration != null ? knownDuration.longValue() : 30000L + position, position + 10000L));
        // Sets the seek label that the label-reset effect in VideoPlayer is keyed on.
        settableValue.setValue("+10s");
    }

    /**
     * Decides portrait layout from the aspect choice and the ratio f. The first constant and the
     * fifth and sixth follow f below 1.15, the second and third always return false, and the
     * fourth always returns true.
     */
    public static final boolean usesPortraitLayout(AspectRatio aspectRatio, float f) {
        boolean z = f < 1.15f;
        int ordinal = aspectRatio.ordinal();
        if (ordinal != 0) {
            if (ordinal == 1 || ordinal == 2) {
                return false;
            }
            if (ordinal == 3) {
                return true;
            }
            // Ordinals outside 0 to 5 hit the unreachable assertion, and false is returned if it
            // does not throw.
            if (ordinal != 4 && ordinal != 5) {
                Assertions.unreachable();
                return false;
            }
        }
        return z;
    }

    public static final void setBooleanState(SettableValue settableValue, boolean z) {
        settableValue.setValue(Boolean.valueOf(z));
    }

    public static final void updateBooleanState(SettableValue settableValue, boolean z) {
        settableValue.setValue(Boolean.valueOf(z));
    }

    public static final void storeBooleanState(SettableValue settableValue, boolean z) {
        settableValue.setValue(Boolean.valueOf(z));
    }

    public static final boolean readBooleanState(SettableValue settableValue) {
        return ((Boolean) settableValue.getValue()).booleanValue();
    }

    /**
     * Binds the player to a new Surface only when the texture differs from the one held in slot 0.
     * The same texture arriving again is a no-op, so its Surface is not recreated.
     */
    public static final void attachSurface(FreqGainPoint[] freqGainPointArr, ExoPlayer exoPlayer, SurfaceTexture surfaceTexture) {
        FreqGainPoint freqGainPoint = freqGainPointArr[0];
        if ((freqGainPoint != null ? (SurfaceTexture) freqGainPoint.first : null) == surfaceTexture) {
            return;
        }
        // The previous Surface is released before its slot is replaced, so only the Surface for
        // the newest texture stays alive.
        if (freqGainPoint != null) {
            Surface previous = (Surface) freqGainPoint.second;
            if (previous != null) {
                previous.release();
            }
        }
        Surface surface = new Surface(surfaceTexture);
        freqGainPointArr[0] = new FreqGainPoint(surfaceTexture, surface);
        ((ExoPlayerImpl) exoPlayer).setVideoSurface(surface);
    }

    /**
     * Does the same as attachSurface: same-texture calls return early, the old Surface is
     * released, and the new pair is stored in slot 0 before the player is pointed at it.
     */
    public static final void attachSurfaceTexture(FreqGainPoint[] freqGainPointArr, ExoPlayer exoPlayer, SurfaceTexture surfaceTexture) {
        FreqGainPoint freqGainPoint = freqGainPointArr[0];
        if ((freqGainPoint != null ? (SurfaceTexture) freqGainPoint.first : null) == surfaceTexture) {
            return;
        }
        if (freqGainPoint != null) {
            Surface previous = (Surface) freqGainPoint.second;
            if (previous != null) {
                previous.release();
            }
        }
        Surface surface = new Surface(surfaceTexture);
        freqGainPointArr[0] = new FreqGainPoint(surfaceTexture, surface);
        ((ExoPlayerImpl) exoPlayer).setVideoSurface(surface);
    }

    public static final CurrentTrackHolder getCurrentTrack(SettableValue settableValue) {
        return (CurrentTrackHolder) settableValue.getValue();
    }

    /**
     * Skips 10 s back, clamped at zero. From position 4000, max(0, -6000) seeks to 0, and the
     * label still reads "-10s".
     */
    public static final void seekBackward(AppContainer appContainer, SettableValue settableValue) {
        PlayerController playerController = appContainer.playerController;
        playerController.seekTo(Math.max(0L, playerController.getPosition() - 10000L));
        settableValue.setValue("-10s");
    }

    /**
     * Draws a spinner inside a 46 by 46 box with corner radius 23, half the size, so the clip and
     * border are round. The box has a 65% black fill and a 0.8 white border at 20% alpha.
     */
    public static final void BufferingIndicator(Modifier2 modifier2, Composer composer, int flags) {
        ComposerImpl composerImpl = (ComposerImpl) composer;
        composerImpl.startRestartGroup(987386594);
        int dirty = (composerImpl.changed(modifier2) ? 4 : 2) | flags;
        if (composerImpl.shouldExecute(dirty & 1, (dirty & 3) != 2)) {
            InfiniteTransition transition = Transitions.rememberInfinite("videoBuffer", composerImpl);
            // The angle runs linearly from 0 to 360 over 900 ms and restarts at 0 on each repeat.
            InfiniteTransition.Value angle = Transitions.animateFloat(transition, 0.0f, 360.0f, Button.repeatable(4, 0L, AnimRepeatMode.Restart, Button.tween(900, 0, Easings.linear, 2)), "videoBufferAngle", composerImpl, 29112);
            MeasurePolicy layoutMeasureC = BoxDefaults.boxMeasurePolicy(Alignments.Center, false);
            int iHashCode = Long.hashCode(composerImpl.compoundKeyHash);
            ComposeSlot composeSlotL = composerImpl.getCurrentCompositionLocalMap();
            Modifier2 gc2 = BitmapDecoder.materialize(composerImpl, Transitions.border(DeferredFactory.background(Drawing.clip(Padding.size(modifier2, 46.0f), Shapes.rounded(23.0f)), ColorValue.withAlpha(0.65f, ColorValue.BLACK), BasicShapes.rectangle), 0.8f, ColorValue.withAlpha(0.2f, ColorValue.WHITE), Shapes.rounded(23.0f)));
            // A new layout node is created when inserting and reused otherwise. The measure
            // policy, composition locals, key hash and modifier are then sent, and the group is
            // closed with end(true).
            composerImpl.startReusableNode();
            if (composerImpl.inserting) {
                composerImpl.createNode(ComposeViewNode.CONSTRUCTOR);
            } else {
                composerImpl.useNode();
            }
            SharedHelpers.sendIfChanged(composerImpl, ImageUtils.SET_MEASURE_POLICY, layoutMeasureC);
            SharedHelpers.sendIfChanged(composerImpl, ImageUtils.SET_COMPOSITION_LOCAL_MAP, composeSlotL);
            SharedHelpers.sendIfChanged(composerImpl, ImageUtils.SET_COMPOSITE_KEY_HASH, Integer.valueOf(iHashCode));
            SharedHelpers.sendUnit(composerImpl);
            SharedHelpers.sendIfChanged(composerImpl, ImageUtils.SET_MODIFIER, gc2);
            Modifier2 spinnerModifier = Padding.size(ModifierCompanion.INSTANCE, 22.0f);
            // The draw lambda is rebuilt only when the animated angle value object changes, and it
            // reads the angle while drawing the 22-unit spinner.
            boolean zChanged = composerImpl.changed(angle);
            Object objI = composerImpl.rememberedValue();
            if (zChanged || objI == ComposerConstants.EMPTY) {
                objI = new AngleDrawer(angle, (byte) 1);
                composerImpl.updateRememberedValue(objI);
            }
            EffectHelper.drawWith(spinnerModifier, (Function1) objI, composerImpl, 6);
            composerImpl.end(true);
        } else {
            composerImpl.skipToGroupEnd();
        }
        RecomposeScope recomposeScopeV = composerImpl.endRestartGroup();
        if (recomposeScopeV != null) {
            recomposeScopeV.block = new IndicatorContent(modifier2, flags, (byte) 1);
        }
    }

    /**
     * Sets the window's brightness override. A negative value becomes -1, which lets Android use
     * its own brightness, and other values are clamped to 0.01 through 1. For example, 1.4 becomes
     * 1.0 and 0 becomes 0.01.
     */
    public static final void setWindowBrightness(Window window, float f) {
        if (window != null) {
            try {
                // The first attempt copies the current attributes into new params. If anything
                // throws, the fallback edits the live attributes object directly, and a second
                // failure is ignored.
                float fClamp = !(f < 0.0f) ? MathUtils.clamp(f, 0.01f, 1.0f) : -1.0f;
                WindowManager.LayoutParams layoutParams = new WindowManager.LayoutParams();
                layoutParams.copyFrom(window.getAttributes());
                layoutParams.screenBrightness = fClamp;
                window.setAttributes(layoutParams);
            } catch (Throwable unused) {
                try {
                    float fClamp2 = f < 0.0f ? -1.0f : MathUtils.clamp(f, 0.01f, 1.0f);
                    WindowManager.LayoutParams attributes = window.getAttributes();
                    attributes.screenBrightness = fClamp2;
                    window.setAttributes(attributes);
                } catch (Throwable unused2) {
                }
            }
        }
    }

    /**
     * Only the music-video and video kinds count as video; this feeds the showVideo decision.
     */
    public static final boolean isVideoMedia(Track track) {
        MediaKind mediaType2 = track.kind;
        return mediaType2 == MediaKind.MUSIC_VIDEO || mediaType2 == MediaKind.VIDEO;
    }

    /**
     * Cycles the aspect choice. Below ratio 1.15 the cycle is auto, fill, 9:16, 1:1; otherwise it
     * is auto, fill, 16:9, 4:3.
     */
    public static final AspectRatio nextAspectRatio(AspectRatio aspectRatio, float f) {
        List listP;
        AspectRatio aspectRatio2 = AspectRatio.FILL;
        AspectRatio aspectRatio3 = AspectRatio.AUTO;
        if (f < 1.15f) {
            listP = Launcher.listOf(aspectRatio3, aspectRatio2, AspectRatio.RATIO_9_16, AspectRatio.RATIO_1_1);
        } else {
            listP = Launcher.listOf(aspectRatio3, aspectRatio2, AspectRatio.RATIO_16_9, AspectRatio.RATIO_4_3);
        }
        int iIndexOf = listP.indexOf(aspectRatio);
        // The next entry wraps around, so 4:3 at index 3 gives (3 + 1) % 4 = 0, which is auto. A
        // value missing from the current cycle, such as 9:16 when f is 1.5, restarts at auto.
        return (AspectRatio) (iIndexOf >= 0 ? listP.get((iIndexOf + 1) % listP.size()) : ArrayUtils.first(listP));
    }
}

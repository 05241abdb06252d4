package app.core;

import androidx.media3.exoplayer.ExoPlayer;

/**
 * The video player of one track on the player screen: the track, and whether it is the active one (the
 * player of the track being played; a player of an earlier track stays until it has faded out and is
 * released).
 */
public final class PlayerState3 {
    public final Track track;
    private final ParcelableState active = StateFactory.mutableStateOf(Boolean.TRUE);
    /** Set once the player is released (the player screen's dim check reads it, ComputeTask kind 14). */
    public final ParcelableState flagState = StateFactory.mutableStateOf(Boolean.FALSE);
    /** How much of the player is shown (1 shown, fading to 0 once it is released); a released player is kept while it shows. */
    public final AnimatedFloat source = new AnimatedFloat(1.0F);
    /** The video height asked for (the video-quality setting, 480 under data saver); the player screen keeps it in step. */
    public final IntStateHolder selectedHeight = new IntStateHolder(0);
    /** The track's video stream, once the loader (PlayerMediaLoader) has resolved one. */
    public final ParcelableState stream = StateFactory.mutableStateOf(null);
    /** The muted video player, once the player screen has built it (VideoPlayer publishes it here). */
    public final ParcelableState seekFlow = StateFactory.mutableStateOf(null);
    /** Set once the video player has its picture ready to play. */
    public final ParcelableState loaded = StateFactory.mutableStateOf(Boolean.FALSE);
    /** Set when the video did not load in time: the artwork shows instead. */
    public final ParcelableState videoSuppressed = StateFactory.mutableStateOf(Boolean.FALSE);
    /** Bumped to load the stream again (VideoPlayer's loader is keyed on it). */
    public final IntStateHolder reloadCounter = new IntStateHolder(0);
    /** The height of the video being played (the resolved stream's, else the one asked for). */
    public final IntStateHolder videoHeight = new IntStateHolder(0);
    /** The video's height under the name the inline video overlay reads it by. */
    public final IntStateHolder currentHeight = videoHeight;
    /** Bumped to lay the video out again (VideoPlayer's full-screen effect is keyed on it). */
    public final IntStateHolder layoutCounter = new IntStateHolder(0);
    /** The picture's width over its height once the video is ready (0 until then: the player screen takes 16:9). */
    public final AnimatedFloat aspectRatio = new AnimatedFloat(0.0F);
    /** How far the video player has sprung in (1 in, 0 out); ShieldCheck's spring animates it. */
    public final Animatable2 progress = new Animatable2(0.0F);
    /** That spring as the player screen reads it: the screen dims (and its artwork takes no swipe) while an active player is in above 0.05. */
    public final Animatable2 level = progress;
    /** Set when the player is to be dismissed once its spring settles. */
    public final kotlinx.coroutines.flow.MutableStateFlow<Boolean> dismissRequested = kotlinx.coroutines.flow.StateFlowKt.MutableStateFlow(Boolean.FALSE);
    /** Whether the player is collapsed to its mini form. */
    public final ParcelableState collapsed = StateFactory.mutableStateOf(Boolean.FALSE);
    /** Load attempts of the stream; the loader starts again from 0. */
    public int attempts;

    public PlayerState3(Track track) {
        this.track = track;
    }

    public boolean isActive() {
        return (Boolean) active.getValue();
    }

    public void setActive(boolean value) {
        active.setValue(Boolean.valueOf(value));
    }

    public ResolvedStream getVideoStream() {
        return (ResolvedStream) stream.getValue();
    }

    public ExoPlayer getVideoPlayer() {
        return (ExoPlayer) seekFlow.getValue();
    }

    /** Only the active player's controls and spring respond. */
    public boolean isEnabled() {
        return isActive();
    }

    public boolean isCollapsed() {
        return (Boolean) collapsed.getValue();
    }

    public boolean isLoaded() {
        return (Boolean) loaded.getValue();
    }

    public boolean isReleased() {
        return (Boolean) flagState.getValue();
    }

    /** Only the active player (the track being played) is heard; a fading earlier one is muted. */
    public boolean isMuted() {
        return !isActive();
    }

    /** Released: it shows nothing any more. */
    public void release() {
        active.setValue(Boolean.FALSE);
        flagState.setValue(Boolean.TRUE);
        source.setFloatValue(0.0F);
    }
}

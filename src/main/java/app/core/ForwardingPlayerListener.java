package app.core;

import java.util.List;

/**
 * Passes each callback's arguments straight to delegate on the calling thread, with no filtering
 * or reordering. onPositionDiscontinuity is the only callback that substitutes an argument.
 */
public final class ForwardingPlayerListener implements PlayerEventListener {
    public final Player playerDelegate;
    public final PlayerEventListener delegate;

    /**
     * player is what onPositionDiscontinuity reports; delegate receives every call. Neither is
     * checked for null, so a null delegate fails on the first callback.
     */
    public ForwardingPlayerListener(Player player, PlayerEventListener delegate) {
        this.playerDelegate = player;
        this.delegate = delegate;
    }

    @Override
    public final void onLoadingChanged(boolean isLoading) {
        delegate.onLoadingChanged(isLoading);
    }

    @Override
    public final void onPlayerErrorChanged(PlaybackException error) {
        delegate.onPlayerErrorChanged(error);
    }

    @Override
    public final void onMediaMetadataChanged(Metadata metadata) {
        delegate.onMediaMetadataChanged(metadata);
    }

    @Override
    public final void onTimelineChanged(MediaMetadata mediaMetadata) {
        delegate.onTimelineChanged(mediaMetadata);
    }

    @Override
    public final void onPlayWhenReadyChanged(int reason, boolean playWhenReady) {
        delegate.onPlayWhenReadyChanged(reason, playWhenReady);
    }

    // reports this listener's player instead of the source player
    @Override
    public final void onPositionDiscontinuity(Marker9 player, PlayerEvents events) {
        // The incoming player argument is never used.
        delegate.onPositionDiscontinuity(playerDelegate, events);
    }

    @Override
    public final void onPositionChanged(long position) {
        delegate.onPositionChanged(position);
    }

    @Override
    public final void onBufferedPositionChanged(long position) {
        delegate.onBufferedPositionChanged(position);
    }

    @Override
    public final void onSeekProcessed() {
        delegate.onSeekProcessed();
    }

    @Override
    public final void onCues(List cues) {
        delegate.onCues(cues);
    }

    @Override
    public final void onDeviceVolumeChanged(int volume, boolean muted) {
        delegate.onDeviceVolumeChanged(volume, muted);
    }

    @Override
    public final void onAudioSessionIdChanged(long sessionId) {
        delegate.onAudioSessionIdChanged(sessionId);
    }

    @Override
    public final void onPlaybackParametersChanged(MediaMetadata mediaMetadata) {
        delegate.onPlaybackParametersChanged(mediaMetadata);
    }

    @Override
    public final void onPlayerStateChanged(int reason, MediaItem2 mediaItem) {
        delegate.onPlayerStateChanged(reason, mediaItem);
    }

    @Override
    public final void onSurfaceSizeChanged(int width, int height) {
        delegate.onSurfaceSizeChanged(width, height);
    }

    @Override
    public final void onPlayerErrorDetails(PlayerError error) {
        delegate.onPlayerErrorDetails(error);
    }

    @Override
    public final void onPlaybackSuppressed(CommandSet commands) {
        delegate.onPlaybackSuppressed(commands);
    }

    @Override
    public final void onShuffleModeEnabledChanged(boolean shuffleModeEnabled) {
        delegate.onShuffleModeEnabledChanged(shuffleModeEnabled);
    }

    @Override
    public final void onVideoSizeChanged(FrameDimensions size) {
        delegate.onVideoSizeChanged(size);
    }

    @Override
    public final void onPlaybackStateChanged(int state) {
        delegate.onPlaybackStateChanged(state);
    }

    @Override
    public final void onIsPlayingChanged(boolean isPlaying) {
        delegate.onIsPlayingChanged(isPlaying);
    }

    @Override
    public final void onRepeatModeChanged(int repeatMode) {
        delegate.onRepeatModeChanged(repeatMode);
    }

    @Override
    public final void onSkipSilenceChanged(boolean skipSilenceEnabled) {
        delegate.onEnabledChanged(skipSilenceEnabled);
    }

    @Override
    public final void onMediaItemTransition(int reason) {
        delegate.onMediaItemTransition(reason);
    }

    @Override
    public final void onDiscontinuityReason(int reason) {
        delegate.onDiscontinuityReason(reason);
    }

    @Override
    public final void onPlayerError(PlayerError error) {
        delegate.onPlayerError(error);
    }

    @Override
    public final void onCuesChanged(Cues cues) {
        delegate.onCuesChanged(cues);
    }

    @Override
    public final void onEnabledChanged(boolean enabled) {
        delegate.onEnabledChanged(enabled);
    }

    @Override
    public final void onAudioAttributesChanged(AudioAttributes audioAttributes) {
        delegate.onAudioAttributesChanged(audioAttributes);
    }

    @Override
    public final void onVideoFrameRendered(FrameInfo frameInfo) {
        delegate.onVideoFrameRendered(frameInfo);
    }

    @Override
    public final void onAudioSessionStatus(int status, boolean enabled) {
        delegate.onAudioSessionStatus(status, enabled);
    }

    @Override
    public final void onVolumeChanged(float volume) {
        delegate.onVolumeChanged(volume);
    }

    @Override
    public final void onPlaylistMetadataChanged(PlaylistMetadata playlistMetadata) {
        delegate.onPlaylistMetadataChanged(playlistMetadata);
    }

    @Override
    public final void onRenderedFirstFrame(int count) {
        delegate.onRenderedFirstFrame(count);
    }

    @Override
    public final void onPositionDiscontinuityChanged(int reason, PositionInfo oldPosition, PositionInfo newPosition) {
        delegate.onPositionDiscontinuityChanged(reason, oldPosition, newPosition);
    }

    @Override
    public final void onPlayerStateDetail(PlaybackParameters parameters) {
        delegate.onPlayerStateDetail(parameters);
    }

    @Override
    public final void onMediaItemTimeline(Timeline timeline, int reason) {
        delegate.onMediaItemTimeline(timeline, reason);
    }
}

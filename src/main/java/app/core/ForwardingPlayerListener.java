/*
 * Wraps a PlayerEventListener so that it can be registered wherever player callbacks arrive, while
 * the events it receives name a chosen PlayerHandle. Every interface method is a single forwarding
 * call, and the only state is two final fields set in the constructor, so the wrapper never
 * changes and adds no buffering or threading. It does not override equals or hashCode, so a
 * listener list that removes entries by equality matches only this exact wrapper instance, not the
 * delegate it wraps. Return values and exceptions from the delegate pass straight through to the
 * caller.
 */
package app.core;

import java.util.List;

/**
 * Passes each callback's arguments straight to delegate on the calling thread, with no filtering
 * or reordering. onPlayerEvents is the only callback that substitutes an argument.
 */
public final class ForwardingPlayerListener implements PlayerEventListener {
    /**
     * Reported to the delegate as the player in every onPlayerEvents call, in place of the player
     * that actually fired.
     */
    public final PlayerHandle playerDelegate;
    /**
     * Receives every callback with the same arguments, except the player in onPlayerEvents.
     */
    public final PlayerEventListener delegate;

    /**
     * player is what onPlayerEvents reports; delegate receives every call. Neither is
     * checked for null, so a null delegate fails on the first callback.
     */
    public ForwardingPlayerListener(PlayerHandle player, PlayerEventListener delegate) {
        this.playerDelegate = player;
        this.delegate = delegate;
    }

    @Override
    public final void onFlagChanged(boolean isLoading) {
        delegate.onFlagChanged(isLoading);
    }

    @Override
    public final void onSelectionSettingsChanged(SelectionSettings error) {
        delegate.onSelectionSettingsChanged(error);
    }

    @Override
    public final void onMetadataPacket(MetadataPacket metadata) {
        delegate.onMetadataPacket(metadata);
    }

    @Override
    public final void onMediaDetailsChanged(MediaDetails mediaMetadata) {
        delegate.onMediaDetailsChanged(mediaMetadata);
    }

    @Override
    public final void onPlayWhenReadyChanged(int reason, boolean playWhenReady) {
        delegate.onPlayWhenReadyChanged(reason, playWhenReady);
    }

    // reports this listener's player instead of the source player
    @Override
    public final void onPlayerEvents(PlayerHandle player, EventSet events) {
        // If two wrappers share one delegate, each reports its own playerDelegate, so the delegate
        // sees a different player for each wrapper even when the events come from the same source.
        delegate.onPlayerEvents(playerDelegate, events);
    }

    @Override
    public final void onOffsetChanged(long position) {
        delegate.onOffsetChanged(position);
    }

    @Override
    public final void onLimitChanged(long position) {
        delegate.onLimitChanged(position);
    }

    @Override
    public final void onFrameRendered() {
        delegate.onFrameRendered();
    }

    @Override
    public final void onItemsChanged(List cues) {
        delegate.onItemsChanged(cues);
    }

    @Override
    public final void onDeviceLevelChanged(int volume, boolean muted) {
        delegate.onDeviceLevelChanged(volume, muted);
    }

    @Override
    public final void onIntervalChanged(long sessionId) {
        delegate.onIntervalChanged(sessionId);
    }

    @Override
    public final void onQueueDetailsChanged(MediaDetails mediaMetadata) {
        delegate.onQueueDetailsChanged(mediaMetadata);
    }

    @Override
    public final void onMediaEntryChanged(int reason, MediaEntry mediaItem) {
        delegate.onMediaEntryChanged(reason, mediaItem);
    }

    @Override
    public final void onSizeChanged(int width, int height) {
        delegate.onSizeChanged(width, height);
    }

    @Override
    public final void onPlaybackErrorChanged(PlaybackError error) {
        delegate.onPlaybackErrorChanged(error);
    }

    @Override
    public final void onCommandSetChanged(CommandSet commands) {
        delegate.onCommandSetChanged(commands);
    }

    @Override
    public final void onToggleChanged(boolean shuffleModeEnabled) {
        delegate.onToggleChanged(shuffleModeEnabled);
    }

    @Override
    public final void onFrameSizeChanged(FrameSize size) {
        delegate.onFrameSizeChanged(size);
    }

    @Override
    public final void onStateChanged(int state) {
        delegate.onStateChanged(state);
    }

    @Override
    public final void onActiveChanged(boolean isPlaying) {
        delegate.onActiveChanged(isPlaying);
    }

    @Override
    public final void onModeChanged(int repeatMode) {
        delegate.onModeChanged(repeatMode);
    }

    @Override
    public final void onStatusChanged(boolean skipSilenceEnabled) {
        delegate.onStatusChanged(skipSilenceEnabled);
    }

    @Override
    public final void onValueChanged(int reason) {
        delegate.onValueChanged(reason);
    }

    @Override
    public final void onReasonChanged(int reason) {
        delegate.onReasonChanged(reason);
    }

    @Override
    public final void onPlaybackError(PlaybackError error) {
        delegate.onPlaybackError(error);
    }

    @Override
    public final void onCaptionGroup(CaptionGroup cues) {
        delegate.onCaptionGroup(cues);
    }

    @Override
    public final void onEnabledChanged(boolean enabled) {
        delegate.onEnabledChanged(enabled);
    }

    @Override
    public final void onAudioConfigChanged(AudioConfig audioAttributes) {
        delegate.onAudioConfigChanged(audioAttributes);
    }

    @Override
    public final void onDeviceDetailsChanged(DeviceDetails frameInfo) {
        delegate.onDeviceDetailsChanged(frameInfo);
    }

    @Override
    public final void onCodeChanged(int status, boolean enabled) {
        delegate.onCodeChanged(status, enabled);
    }

    @Override
    public final void onVolumeChanged(float volume) {
        delegate.onVolumeChanged(volume);
    }

    @Override
    public final void onTrackGroupsChanged(TrackGroups playlistMetadata) {
        delegate.onTrackGroupsChanged(playlistMetadata);
    }

    @Override
    public final void onIdChanged(int count) {
        delegate.onIdChanged(count);
    }

    @Override
    public final void onPositionChanged(int reason, PositionSnapshot oldPosition, PositionSnapshot newPosition) {
        // Both position snapshots are passed in their original order, old first.
        delegate.onPositionChanged(reason, oldPosition, newPosition);
    }

    @Override
    public final void onPlaybackSpeedChanged(PlaybackSpeed parameters) {
        delegate.onPlaybackSpeedChanged(parameters);
    }

    @Override
    public final void onTimelineChanged(MediaTimeline timeline, int reason) {
        delegate.onTimelineChanged(timeline, reason);
    }
}

/*
 * Declares the callbacks a player reports to. They cover playback state and play-when-ready,
 * position changes, timelines, media items and metadata, track groups and selection settings,
 * frame size and rendering, volume and device level, errors, and available commands.
 */
package app.core;

import java.util.List;

/** Listener of player events. All methods have no-op default implementations to allow selective overrides. */
public interface PlayerEventListener {
  default void onFlagChanged(boolean value) {}

  default void onMetadataPacket(MetadataPacket metadata) {}

  default void onSelectionSettingsChanged(SelectionSettings settings) {}

  default void onMediaDetailsChanged(MediaDetails details) {}

  default void onDeviceLevelChanged(int level, boolean flag) {}

  default void onPlayWhenReadyChanged(int reason, boolean playWhenReady) {}

  /**
   * The only callback that receives the player itself, together with the event set; every other
   * callback carries just the changed values.
   */
  default void onPlayerEvents(PlayerHandle player, EventSet events) {}

  default void onIntervalChanged(long interval) {}

  default void onOffsetChanged(long offset) {}

  default void onFrameRendered() {}

  default void onItemsChanged(List items) {}

  default void onIndexChanged(int index, boolean flag) {}

  default void onLimitChanged(long limit) {}

  default void onQueueDetailsChanged(MediaDetails details) {}

  default void onMediaEntryChanged(int code, MediaEntry entry) {}

  default void onSizeChanged(int width, int height) {}

  /**
   * onPlaybackError and onPlaybackErrorChanged both take a PlaybackError, and each has its own
   * empty default, so overriding one does not affect the other.
   */
  default void onPlaybackError(PlaybackError error) {}

  default void onCommandSetChanged(CommandSet commands) {}

  default void onActiveChanged(boolean active) {}

  default void onFrameSizeChanged(FrameSize size) {}

  default void onStateChanged(int state) {}

  default void onEnabledChanged(boolean enabled) {}

  default void onModeChanged(int mode) {}

  default void onToggleChanged(boolean on) {}

  default void onReasonChanged(int reason) {}

  default void onIdChanged(int id) {}

  default void onPlaybackErrorChanged(PlaybackError error) {}

  default void onAudioConfigChanged(AudioConfig config) {}

  default void onStatusChanged(boolean status) {}

  default void onDeviceDetailsChanged(DeviceDetails details) {}

  default void onCaptionGroup(CaptionGroup group) {}

  default void onCodeChanged(int code, boolean flag) {}

  default void onVolumeChanged(float volume) {}

  default void onTrackGroupsChanged(TrackGroups groups) {}

  default void onValueChanged(int value) {}

  /**
   * Carries the earlier and the later position snapshot along with an int code, so an override can
   * compare the two.
   */
  default void onPositionChanged(int code, PositionSnapshot oldPosition, PositionSnapshot newPosition) {}

  default void onPlaybackSpeedChanged(PlaybackSpeed speed) {}

  default void onTimelineChanged(MediaTimeline timeline, int code) {}
}

// Stand-in for androidx.media3.common.Player (Media3): the player interface the app's code drives.
package androidx.media3.common;

import android.os.Looper;

import app.core.BooleanIndexSet;

import java.util.List;

public interface Player {
    int STATE_IDLE = 1;
    int STATE_BUFFERING = 2;
    int STATE_READY = 3;
    int STATE_ENDED = 4;

    int REPEAT_MODE_OFF = 0;
    int REPEAT_MODE_ONE = 1;
    int REPEAT_MODE_ALL = 2;

    int MEDIA_ITEM_TRANSITION_REASON_REPEAT = 0;
    int MEDIA_ITEM_TRANSITION_REASON_AUTO = 1;
    int MEDIA_ITEM_TRANSITION_REASON_SEEK = 2;
    int MEDIA_ITEM_TRANSITION_REASON_PLAYLIST_CHANGED = 3;

    int PLAY_WHEN_READY_CHANGE_REASON_USER_REQUEST = 1;
    int PLAY_WHEN_READY_CHANGE_REASON_END_OF_MEDIA_ITEM = 5;

    int DISCONTINUITY_REASON_AUTO_TRANSITION = 0;
    int DISCONTINUITY_REASON_SEEK = 1;

    int TIMELINE_CHANGE_REASON_PLAYLIST_CHANGED = 0;

    int PLAY_WHEN_READY_CHANGE_REASON_REMOTE = 4;
    int DISCONTINUITY_REASON_INTERNAL = 5;

    /** Where playback stands: the item, its period and the position in it. */
    final class PositionInfo {
        public final Object windowUid;
        public final int mediaItemIndex;
        public final MediaItem mediaItem;
        public final Object periodUid;
        public final int periodIndex;
        public final long positionMs;
        public final long contentPositionMs;
        public final int adGroupIndex;
        public final int adIndexInAdGroup;

        public PositionInfo(Object windowUid, int mediaItemIndex, MediaItem mediaItem, Object periodUid, int periodIndex,
                long positionMs, long contentPositionMs, int adGroupIndex, int adIndexInAdGroup) {
            this.windowUid = windowUid;
            this.mediaItemIndex = mediaItemIndex;
            this.mediaItem = mediaItem;
            this.periodUid = periodUid;
            this.periodIndex = periodIndex;
            this.positionMs = positionMs;
            this.contentPositionMs = contentPositionMs;
            this.adGroupIndex = adGroupIndex;
            this.adIndexInAdGroup = adIndexInAdGroup;
        }
    }

    /** The event codes that fired together, as onEvents hands them on. */
    final class Events {
        private final BooleanIndexSet flags;

        public Events(BooleanIndexSet flags) {
            this.flags = flags;
        }

        public boolean contains(int event) {
            return flags.flags.get(event);
        }

        public int size() {
            return flags.flags.size();
        }

        public int get(int index) {
            return flags.keyAt(index);
        }
    }

    /** Receives the player's changes, on the player's application thread. */
    interface Listener {
        default void onPlaybackStateChanged(int playbackState) {}
        default void onIsPlayingChanged(boolean isPlaying) {}
        default void onPlayWhenReadyChanged(boolean playWhenReady, int reason) {}
        default void onMediaItemTransition(MediaItem mediaItem, int reason) {}
        default void onRepeatModeChanged(int repeatMode) {}
        default void onShuffleModeEnabledChanged(boolean shuffleModeEnabled) {}
        default void onPlaybackParametersChanged(PlaybackParameters playbackParameters) {}
        default void onVolumeChanged(float volume) {}
        default void onPlayerError(PlaybackException error) {}
        default void onPlayerErrorChanged(PlaybackException error) {}
        default void onTimelineChanged(Timeline timeline, int reason) {}
        default void onPositionDiscontinuity(int reason) {}
        default void onMediaMetadataChanged(MediaMetadata mediaMetadata) {}
        default void onPositionDiscontinuity(PositionInfo oldPosition, PositionInfo newPosition, int reason) {}
        default void onDeviceInfoChanged(DeviceInfo deviceInfo) {}
        default void onDeviceVolumeChanged(int volume, boolean muted) {}
        default void onEvents(Player player, Events events) {}
    }

    Looper getApplicationLooper();

    void addListener(Listener listener);

    void removeListener(Listener listener);

    void setMediaItems(List<MediaItem> mediaItems);

    void setMediaItems(List<MediaItem> mediaItems, int startIndex, long startPositionMs);

    void setMediaItem(MediaItem mediaItem);

    default void setMediaItem(MediaItem mediaItem, long startPositionMs) {
        setMediaItems(java.util.Collections.singletonList(mediaItem), 0, startPositionMs);
    }

    void addMediaItem(MediaItem mediaItem);

    void addMediaItems(int index, List<MediaItem> mediaItems);

    void addMediaItems(List<MediaItem> mediaItems);

    void moveMediaItem(int currentIndex, int newIndex);

    void replaceMediaItem(int index, MediaItem mediaItem);

    void removeMediaItem(int index);

    void clearMediaItems();

    void prepare();

    void play();

    void pause();

    void stop();

    void release();

    void seekTo(long positionMs);

    void seekTo(int mediaItemIndex, long positionMs);

    void seekToNext();

    void seekToPrevious();

    void seekToNextMediaItem();

    void seekToPreviousMediaItem();

    boolean hasNextMediaItem();

    boolean hasPreviousMediaItem();

    int getNextMediaItemIndex();

    int getPreviousMediaItemIndex();

    boolean getPlayWhenReady();

    void setPlayWhenReady(boolean playWhenReady);

    boolean isPlaying();

    int getPlaybackState();

    PlaybackException getPlayerError();

    int getRepeatMode();

    void setRepeatMode(int repeatMode);

    boolean getShuffleModeEnabled();

    void setShuffleModeEnabled(boolean shuffleModeEnabled);

    PlaybackParameters getPlaybackParameters();

    void setPlaybackParameters(PlaybackParameters playbackParameters);

    void setPlaybackSpeed(float speed);

    float getVolume();

    void setVolume(float volume);

    int getMediaItemCount();

    MediaItem getMediaItemAt(int index);

    MediaItem getCurrentMediaItem();

    int getCurrentMediaItemIndex();

    Timeline getCurrentTimeline();

    long getCurrentPosition();

    long getBufferedPosition();

    long getDuration();

    MediaMetadata getMediaMetadata();

    /** The tracks of the current item; none unless the player knows them. */
    default Tracks getCurrentTracks() {
        // In Media3 this method has no default and every player implements it; here a player that
        // does not override it reports Tracks.EMPTY.
        return Tracks.EMPTY;
    }

    long getContentPosition();

    long getContentBufferedPosition();

    long getContentDuration();

    int getCurrentPeriodIndex();

    void seekToDefaultPosition();

    void seekForward();

    void seekBack();

    long getSeekForwardIncrement();

    long getSeekBackIncrement();

    long getMaxSeekToPreviousPosition();

    DeviceInfo getDeviceInfo();

    int getDeviceVolume();

    boolean isDeviceMuted();

    void setDeviceVolume(int volume);

    void setDeviceVolume(int volume, int flags);

    void increaseDeviceVolume();

    void increaseDeviceVolume(int flags);

    void decreaseDeviceVolume();

    void decreaseDeviceVolume(int flags);

    void setDeviceMuted(boolean muted);

    void setDeviceMuted(boolean muted, int flags);
}

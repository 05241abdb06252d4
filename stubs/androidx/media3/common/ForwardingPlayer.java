// Stand-in for androidx.media3.common.ForwardingPlayer (Media3): passes every call on to the wrapped player.
package androidx.media3.common;

import android.os.Looper;

import java.util.List;

public class ForwardingPlayer implements Player {
    protected final Player player;

    public ForwardingPlayer(Player player) {
        this.player = player;
    }

    public Player getWrappedPlayer() {
        return player;
    }

    @Override
    public Looper getApplicationLooper() {
        return player.getApplicationLooper();
    }

    @Override
    public void addListener(Listener listener) {
        // Media3's ForwardingPlayer wraps each listener so that onEvents reports the
        // ForwardingPlayer itself as its player. This stub registers the listener on the wrapped
        // player directly, so onEvents receives the wrapped player instead. removeListener
        // likewise passes the listener straight through.
        player.addListener(listener);
    }

    @Override
    public void removeListener(Listener listener) {
        player.removeListener(listener);
    }

    @Override
    public void setMediaItems(List<MediaItem> mediaItems) {
        player.setMediaItems(mediaItems);
    }

    @Override
    public void setMediaItems(List<MediaItem> mediaItems, int startIndex, long startPositionMs) {
        player.setMediaItems(mediaItems, startIndex, startPositionMs);
    }

    @Override
    public void setMediaItem(MediaItem mediaItem) {
        player.setMediaItem(mediaItem);
    }

    @Override
    public void addMediaItem(MediaItem mediaItem) {
        player.addMediaItem(mediaItem);
    }

    @Override
    public void addMediaItems(int index, List<MediaItem> mediaItems) {
        player.addMediaItems(index, mediaItems);
    }

    @Override
    public void addMediaItems(List<MediaItem> mediaItems) {
        player.addMediaItems(mediaItems);
    }

    @Override
    public void moveMediaItem(int currentIndex, int newIndex) {
        player.moveMediaItem(currentIndex, newIndex);
    }

    @Override
    public void replaceMediaItem(int index, MediaItem mediaItem) {
        player.replaceMediaItem(index, mediaItem);
    }

    @Override
    public void removeMediaItem(int index) {
        player.removeMediaItem(index);
    }

    @Override
    public void clearMediaItems() {
        player.clearMediaItems();
    }

    @Override
    public void prepare() {
        player.prepare();
    }

    @Override
    public void play() {
        player.play();
    }

    @Override
    public void pause() {
        player.pause();
    }

    @Override
    public void stop() {
        player.stop();
    }

    @Override
    public void release() {
        player.release();
    }

    @Override
    public void seekTo(long positionMs) {
        player.seekTo(positionMs);
    }

    @Override
    public void seekTo(int mediaItemIndex, long positionMs) {
        player.seekTo(mediaItemIndex, positionMs);
    }

    @Override
    public void seekToNext() {
        player.seekToNext();
    }

    @Override
    public void seekToPrevious() {
        player.seekToPrevious();
    }

    @Override
    public void seekToNextMediaItem() {
        player.seekToNextMediaItem();
    }

    @Override
    public void seekToPreviousMediaItem() {
        player.seekToPreviousMediaItem();
    }

    @Override
    public boolean hasNextMediaItem() {
        return player.hasNextMediaItem();
    }

    @Override
    public boolean hasPreviousMediaItem() {
        return player.hasPreviousMediaItem();
    }

    @Override
    public int getNextMediaItemIndex() {
        return player.getNextMediaItemIndex();
    }

    @Override
    public int getPreviousMediaItemIndex() {
        return player.getPreviousMediaItemIndex();
    }

    @Override
    public boolean getPlayWhenReady() {
        return player.getPlayWhenReady();
    }

    @Override
    public void setPlayWhenReady(boolean playWhenReady) {
        player.setPlayWhenReady(playWhenReady);
    }

    @Override
    public boolean isPlaying() {
        return player.isPlaying();
    }

    @Override
    public int getPlaybackState() {
        return player.getPlaybackState();
    }

    @Override
    public PlaybackException getPlayerError() {
        return player.getPlayerError();
    }

    @Override
    public int getRepeatMode() {
        return player.getRepeatMode();
    }

    @Override
    public void setRepeatMode(int repeatMode) {
        player.setRepeatMode(repeatMode);
    }

    @Override
    public boolean getShuffleModeEnabled() {
        return player.getShuffleModeEnabled();
    }

    @Override
    public void setShuffleModeEnabled(boolean shuffleModeEnabled) {
        player.setShuffleModeEnabled(shuffleModeEnabled);
    }

    @Override
    public PlaybackParameters getPlaybackParameters() {
        return player.getPlaybackParameters();
    }

    @Override
    public void setPlaybackParameters(PlaybackParameters playbackParameters) {
        player.setPlaybackParameters(playbackParameters);
    }

    @Override
    public void setPlaybackSpeed(float speed) {
        player.setPlaybackSpeed(speed);
    }

    @Override
    public float getVolume() {
        return player.getVolume();
    }

    @Override
    public void setVolume(float volume) {
        player.setVolume(volume);
    }

    @Override
    public int getMediaItemCount() {
        return player.getMediaItemCount();
    }

    @Override
    public MediaItem getMediaItemAt(int index) {
        return player.getMediaItemAt(index);
    }

    @Override
    public MediaItem getCurrentMediaItem() {
        return player.getCurrentMediaItem();
    }

    @Override
    public int getCurrentMediaItemIndex() {
        return player.getCurrentMediaItemIndex();
    }

    @Override
    public Timeline getCurrentTimeline() {
        return player.getCurrentTimeline();
    }

    @Override
    public long getCurrentPosition() {
        return player.getCurrentPosition();
    }

    @Override
    public long getBufferedPosition() {
        return player.getBufferedPosition();
    }

    @Override
    public long getDuration() {
        return player.getDuration();
    }

    @Override
    public MediaMetadata getMediaMetadata() {
        return player.getMediaMetadata();
    }

    @Override
    public Tracks getCurrentTracks() {
        return player.getCurrentTracks();
    }

    @Override
    public long getContentPosition() {
        return player.getContentPosition();
    }

    @Override
    public long getContentBufferedPosition() {
        return player.getContentBufferedPosition();
    }

    @Override
    public long getContentDuration() {
        return player.getContentDuration();
    }

    @Override
    public int getCurrentPeriodIndex() {
        return player.getCurrentPeriodIndex();
    }

    @Override
    public void seekToDefaultPosition() {
        player.seekToDefaultPosition();
    }

    @Override
    public void seekForward() {
        player.seekForward();
    }

    @Override
    public void seekBack() {
        player.seekBack();
    }

    @Override
    public long getSeekForwardIncrement() {
        return player.getSeekForwardIncrement();
    }

    @Override
    public long getSeekBackIncrement() {
        return player.getSeekBackIncrement();
    }

    @Override
    public long getMaxSeekToPreviousPosition() {
        return player.getMaxSeekToPreviousPosition();
    }

    @Override
    public DeviceInfo getDeviceInfo() {
        return player.getDeviceInfo();
    }

    @Override
    public int getDeviceVolume() {
        return player.getDeviceVolume();
    }

    @Override
    public boolean isDeviceMuted() {
        return player.isDeviceMuted();
    }

    @Override
    public void setDeviceVolume(int volume) {
        player.setDeviceVolume(volume);
    }

    @Override
    public void setDeviceVolume(int volume, int flags) {
        player.setDeviceVolume(volume, flags);
    }

    @Override
    public void increaseDeviceVolume() {
        player.increaseDeviceVolume();
    }

    @Override
    public void increaseDeviceVolume(int flags) {
        player.increaseDeviceVolume(flags);
    }

    @Override
    public void decreaseDeviceVolume() {
        player.decreaseDeviceVolume();
    }

    @Override
    public void decreaseDeviceVolume(int flags) {
        player.decreaseDeviceVolume(flags);
    }

    @Override
    public void setDeviceMuted(boolean muted) {
        player.setDeviceMuted(muted);
    }

    @Override
    public void setDeviceMuted(boolean muted, int flags) {
        player.setDeviceMuted(muted, flags);
    }
}

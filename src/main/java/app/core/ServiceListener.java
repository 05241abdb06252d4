package app.core;

import androidx.media3.common.MediaItem;
import androidx.media3.common.PlaybackException;
import androidx.media3.common.Player;
import androidx.media3.common.Timeline;
import androidx.media3.session.MediaController;

/**
 * Listens to the connected player for the PlayerController: a changed queue is read again, and
 * every change republishes the state. Buffering after the player was ready (a stall while
 * playing) is told apart from the first load of an item.
 */
public final class ServiceListener implements Player.Listener {
    public final PlayerController controller;
    private int lastState = Player.STATE_IDLE;

    public ServiceListener(PlayerController controller) {
        this.controller = controller;
    }

    @Override
    public void onTimelineChanged(Timeline timeline, int reason) {
        MediaController player = controller.player;
        if (player != null) {
            controller.refreshTrackList(player);
        }
        controller.publishState();
    }

    @Override
    public void onPlaybackStateChanged(int playbackState) {
        controller.buffering = playbackState == Player.STATE_BUFFERING && lastState == Player.STATE_READY;
        lastState = playbackState;
        controller.publishState();
    }

    @Override
    public void onIsPlayingChanged(boolean isPlaying) {
        controller.publishState();
    }

    @Override
    public void onPlayWhenReadyChanged(boolean playWhenReady, int reason) {
        controller.publishState();
    }

    @Override
    public void onMediaItemTransition(MediaItem mediaItem, int reason) {
        controller.publishState();
    }

    @Override
    public void onRepeatModeChanged(int repeatMode) {
        controller.publishState();
    }

    @Override
    public void onShuffleModeEnabledChanged(boolean shuffleModeEnabled) {
        controller.publishState();
    }

    @Override
    public void onPositionDiscontinuity(int reason) {
        controller.publishState();
    }

    @Override
    public void onPlayerErrorChanged(PlaybackException error) {
        controller.publishState();
    }
}

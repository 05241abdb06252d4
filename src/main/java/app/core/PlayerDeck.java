package app.core;

import androidx.media3.common.PlaybackParameters;

/**
 * A player that PlaybackSpeedSyncJob keeps in step with the song's player: its position, state and speed
 * (the player screen's muted video player is one).
 */
public interface PlayerDeck {
    long currentPosition();

    void seekTo(long positionMs);

    int getPlaybackState();

    PlaybackParameters getPlaybackParameters();

    void setPlaybackParameters(PlaybackParameters parameters);
}

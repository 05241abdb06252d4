package app.core;

import androidx.media3.common.PlaybackParameters;

// Stand-in for the ExoPlayer a video layer plays (UiBlock kind 0 shows it in a TextureView) under the name it holds it by; ExoPlayerImpl is one. PlaybackSpeedSyncJob keeps it in step with the song's player: its position, state and speed.
public interface PlayerDeck extends PlayerEngine {
    long currentPosition();

    void seekTo(long positionMs);

    int getPlaybackState();

    PlaybackParameters getPlaybackParameters();

    void setPlaybackParameters(PlaybackParameters parameters);
}

package app.core;

// Stand-in for the holder an error-setting action stores the player's error in (SetterAction kind 0).
public class PlaybackErrorHolder {
    public PlaybackError playbackError;
}

package app.core;

// Stand-in for the player a media3 session seeks (TimeSeekAction).
public interface SeekTarget {
    void seekTo(long positionMs);
}

package app.core;

/** Something asked of a track (TrackAction pairs the track with the result it came from). */
public interface TrackCommand {
}

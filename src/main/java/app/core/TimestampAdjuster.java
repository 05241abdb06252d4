package app.core;

/** Maps a stream's own timestamps onto playback time; the readers here only hand it on. */
public final class TimestampAdjuster {
}

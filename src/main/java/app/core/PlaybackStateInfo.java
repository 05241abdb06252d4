package app.core;

/**
 * The playback state a MediaSessionHolder last published.
 */
public final class PlaybackStateInfo {
}

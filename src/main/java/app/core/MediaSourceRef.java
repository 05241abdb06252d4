package app.core;

/**
 * The media source a playback snapshot was taken from.
 */
public interface MediaSourceRef {
}

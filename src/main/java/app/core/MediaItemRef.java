package app.core;

/**
 * The media item a playback snapshot was taken for.
 */
public interface MediaItemRef {
}

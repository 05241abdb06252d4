package app.core;

/**
 * The receiver a playback snapshot is handed to.
 */
public interface SnapshotCallback {
}

package app.core;

/** Told by the download manager when its downloads, its waiting state or its requirements change. */
public interface DownloadListener {
    /** downloading is true while queued downloads wait for unmet requirements. */
    default void onDownloadingChanged(DownloadManager manager, boolean downloading) {
    }

    default void onRequirementsStateChanged() {
    }

    /** The list of downloads changed: one was added, removed, or moved on. */
    default void onDownloadsChanged(DownloadManager manager) {
    }

    /** The manager has read its index and holds its downloads. */
    default void onFailed(DownloadManager manager) {
    }

    /** A download was added or moved on (its state or progress changed). */
    default void onOpened(DownloadManager manager, DownloadEntry download) {
    }

    /** A download was removed. */
    default void onClosed(DownloadManager manager, DownloadEntry download) {
    }
}

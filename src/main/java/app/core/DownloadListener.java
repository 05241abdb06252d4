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
}

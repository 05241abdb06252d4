package app.core;

/** Told by the download manager when its waiting state or its requirements change. */
public interface DownloadListener {
    /** downloading is true while queued downloads wait for unmet requirements. */
    default void onDownloadingChanged(DownloadManager manager, boolean downloading) {
    }

    default void onRequirementsStateChanged() {
    }
}

package app.core;

/** Hands the requirements monitor's changes to the download manager. */
public final class RequirementsCallback {
    public final DownloadManager manager;

    public RequirementsCallback(DownloadManager manager) {
        this.manager = manager;
    }

    public void onRequirementsChanged(RequirementsMonitor monitor, int notMetRequirements) {
        manager.onRequirementsChanged(monitor, notMetRequirements);
    }
}

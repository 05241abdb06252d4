package app.core;

/**
 * Posted by the container to the main thread for the download manager (kind 21): the keep service's
 * download manager is made there, and its first report (its downloads read) reloads the states.
 */
public final class DownloadManagerAction implements Runnable {
    public final TrackDownloadManager manager;
    public final int kind;

    public DownloadManagerAction(TrackDownloadManager manager, byte kind) {
        this.manager = manager;
        this.kind = kind;
    }

    @Override
    public void run() {
        manager.dbHolder.getValue();
    }
}

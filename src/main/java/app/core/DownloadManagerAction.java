package app.core;

/**
 * Posted by the container to the main thread for the download manager (kind 21). The code shows no
 * body, so it does nothing.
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
    }
}

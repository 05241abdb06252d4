package app.core;

import android.os.Handler;
import android.os.HandlerThread;
import android.os.Message;

import java.util.List;

/**
 * The download manager's worker, on its own thread. It keeps what the manager sends (1 start with
 * the unmet requirements, 2 paused, 3 unmet requirements, 5 parallel limit) and, on start, reads the
 * download index and reports it to the manager's thread (message 0). Nothing in the code adds a
 * download to it, so it starts none.
 */
public final class DownloadHandler extends Handler {
    public final HandlerThread thread;
    public final DownloadStorage storage;
    public final DownloaderFactory downloaders;
    public final Handler mainHandler;
    public int maxParallelDownloads;
    public boolean paused;
    public int notMetRequirements;

    public DownloadHandler(HandlerThread thread, DownloadStorage storage, DownloaderFactory downloaders, Handler mainHandler, int maxParallelDownloads, boolean paused) {
        super(thread.getLooper());
        this.thread = thread;
        this.storage = storage;
        this.downloaders = downloaders;
        this.mainHandler = mainHandler;
        this.maxParallelDownloads = maxParallelDownloads;
        this.paused = paused;
    }

    @Override
    public void handleMessage(Message message) {
        switch (message.what) {
            case 1: {
                notMetRequirements = message.arg1;
                List<DownloadEntry> downloads = storage.loadAll();
                mainHandler.obtainMessage(0, downloads).sendToTarget();
                break;
            }
            case 2:
                paused = message.arg1 != 0;
                break;
            case 3:
                notMetRequirements = message.arg1;
                break;
            case 5:
                maxParallelDownloads = message.arg1;
                break;
            default:
                throw new IllegalStateException("Unknown download message " + message.what);
        }
    }
}

package app.core;

import android.os.Handler;
import android.os.HandlerThread;
import android.os.Message;
import android.os.SystemClock;

import androidx.media3.datasource.cache.CacheWriter;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * The download manager's worker, on its own thread. It takes the manager's messages (1 start with the
 * unmet requirements, 2 paused, 3 unmet requirements, 5 parallel limit, 6 add a request, 7 remove an
 * id), keeps the download index, runs up to the parallel limit of queued downloads while not paused
 * and nothing is unmet, and reports every change of the list to the manager's thread (message 0).
 */
public final class DownloadHandler extends Handler {
    private static final int MSG_PROGRESS = 8;
    private static final int MSG_FINISHED = 9;

    public final HandlerThread thread;
    public final DownloadStorage storage;
    public final DownloaderFactory downloaders;
    public final Handler mainHandler;
    public int maxParallelDownloads;
    public boolean paused;
    public int notMetRequirements;
    private final List<DownloadEntry> downloads = new ArrayList<>();
    private final Map<String, Task> running = new HashMap<>();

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
            case 1:
                notMetRequirements = message.arg1;
                downloads.clear();
                for (DownloadEntry entry : storage.loadAll()) {
                    // As media3's, the list holds no finished (completed or failed) download: the index keeps those.
                    if (entry.state == 3 || entry.state == 4) continue;
                    // Nothing runs after a restart, so a download left running is queued again.
                    if (entry.state == 2 || entry.state == 7) {
                        entry = entry.with(0, entry.progress);
                        storage.put(entry);
                    }
                    downloads.add(entry);
                }
                break;
            case 2:
                paused = message.arg1 != 0;
                break;
            case 3:
                notMetRequirements = message.arg1;
                break;
            case 5:
                maxParallelDownloads = message.arg1;
                break;
            case 6:
                add((DownloadRequest) message.obj);
                break;
            case 7:
                remove((String) message.obj);
                break;
            case MSG_PROGRESS: {
                Task task = (Task) message.obj;
                int index = indexOf(task.download.id);
                if (index >= 0 && running.get(task.download.id) == task) {
                    DownloadEntry entry = downloads.get(index).with(2, new DownloadEntry.Progress(task.bytesCached, task.length));
                    downloads.set(index, entry);
                    storage.put(entry);
                }
                break;
            }
            case MSG_FINISHED:
                finished((Task) message.obj);
                break;
            default:
                throw new IllegalStateException("Unknown download message " + message.what);
        }
        startOrStop();
        mainHandler.obtainMessage(0, new ArrayList<>(downloads)).sendToTarget();
    }

    private int indexOf(String id) {
        for (int i = 0; i < downloads.size(); i++) {
            if (downloads.get(i).id.equals(id)) return i;
        }
        return -1;
    }

    private void add(DownloadRequest request) {
        int index = indexOf(request.defaultId);
        DownloadEntry entry = new DownloadEntry(request.defaultId, request.uri,
                index >= 0 && downloads.get(index).state == 2 ? 2 : 0,
                index >= 0 ? downloads.get(index).progress : new DownloadEntry.Progress(0L, -1L));
        entry.data = request.data;
        entry.cacheKey = request.customCacheKey;
        if (index >= 0) {
            downloads.set(index, entry);
        } else {
            downloads.add(entry);
        }
        storage.put(entry);
    }

    private void remove(String id) {
        int index = indexOf(id);
        DownloadEntry entry = index >= 0 ? downloads.remove(index) : null;
        if (entry == null) {
            // A finished download is only in the index: as in media3, it is listed as being removed (5) first.
            for (DownloadEntry stored : storage.loadAll()) {
                if (stored.id.equals(id)) entry = stored;
            }
            if (entry == null) return;
            List<DownloadEntry> removing = new ArrayList<>(downloads);
            removing.add(entry.with(5, entry.progress));
            mainHandler.obtainMessage(0, removing).sendToTarget();
        }
        Task task = running.remove(id);
        // The kept bytes go with the download.
        String key = entry.cacheKey != null ? entry.cacheKey : entry.uri.toString();
        if (task != null) {
            // A running writer may still commit a chunk: its bytes go once it has finished.
            task.writer.cancel();
            task.removedKey = key;
        } else {
            downloaders.builder.cache.removeResource(key);
        }
        storage.remove(id);
    }

    private void finished(Task task) {
        // Unless the download was added again meanwhile: then the bytes are its own.
        if (task.removedKey != null && indexOf(task.download.id) < 0) downloaders.builder.cache.removeResource(task.removedKey);
        if (running.get(task.download.id) != task) return;
        running.remove(task.download.id);
        int index = indexOf(task.download.id);
        if (index < 0) return;
        int state;
        if (task.failure == null) {
            state = 3;
        } else {
            // A download stopped by a pause or an unmet requirement waits in the queue again.
            state = task.stopped ? 0 : 4;
        }
        long length = task.failure == null && task.length < 0L ? task.bytesCached : task.length;
        DownloadEntry entry = downloads.get(index).with(state, new DownloadEntry.Progress(task.bytesCached, length));
        if (state == 0) {
            downloads.set(index, entry);
        } else {
            downloads.remove(index);
        }
        storage.put(entry);
    }

    /** Starts queued downloads up to the limit while allowed; stops running ones while not. */
    private void startOrStop() {
        boolean allowed = !paused && notMetRequirements == 0;
        if (!allowed) {
            for (Task task : running.values()) {
                task.stopped = true;
                task.writer.cancel();
            }
            return;
        }
        for (int i = 0; i < downloads.size() && running.size() < maxParallelDownloads; i++) {
            DownloadEntry entry = downloads.get(i);
            if (entry.state != 0 || running.containsKey(entry.id)) continue;
            entry = entry.with(2, entry.progress);
            downloads.set(i, entry);
            storage.put(entry);
            Task task = new Task(entry);
            running.put(entry.id, task);
            downloaders.executor.execute(task);
        }
    }

    /** One download on the executor: its progress reaches the worker at most twice a second. */
    private final class Task implements Runnable, CacheWriter.ProgressListener {
        final DownloadEntry download;
        final CacheWriter writer;
        volatile long bytesCached;
        volatile long length = -1L;
        volatile boolean stopped;
        Exception failure;
        String removedKey;
        private long lastReport;

        Task(DownloadEntry download) {
            this.download = download;
            this.writer = downloaders.createDownloader(download, this);
        }

        @Override
        public void onProgress(long requestLength, long bytesCached, long newBytesCached) {
            this.length = requestLength;
            this.bytesCached = bytesCached;
            long now = SystemClock.elapsedRealtime();
            if (now - lastReport >= 500L) {
                lastReport = now;
                obtainMessage(MSG_PROGRESS, this).sendToTarget();
            }
        }

        @Override
        public void run() {
            try {
                writer.cache();
            } catch (Exception e) {
                failure = e;
            }
            obtainMessage(MSG_FINISHED, this).sendToTarget();
        }
    }
}

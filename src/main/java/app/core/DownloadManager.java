/*
 * Keeps the main-thread view of a download queue and forwards every command to a DownloadHandler
 * running on its own HandlerThread. The constructor wires a DownloadStorage, a cache-backed source
 * factory and a DownloaderFactory into that handler, starts a RequirementsMonitor and sends the
 * first stop reasons as message 1. Later pause changes, stop-reason changes, adds and removes go
 * out as messages 2, 3, 6 and 7, and each one bumps changeCount. After a pause or requirements
 * change, updateIsDownloading recomputes the flag, and listeners hear of it only when it flipped.
 */
package app.core;

import android.content.Context;
import android.os.Handler;
import android.os.HandlerThread;
import android.util.SparseArray;

import androidx.media3.database.DatabaseProvider;
import androidx.media3.datasource.DataSource;
import androidx.media3.datasource.cache.Cache;

import java.util.Collections;
import java.util.Iterator;
import java.util.List;
import java.util.Objects;
import java.util.concurrent.CopyOnWriteArraySet;
import java.util.concurrent.ExecutorService;

public final class DownloadManager {
    // True while queued downloads exist but are held back by unmet requirements.
    public boolean isDownloading;
    /** Whether the worker has handed over the downloads of the index. */
    public boolean initialized;
    public final CopyOnWriteArraySet listeners;
    public final DownloadHandler messenger;
    public final RequirementsCallback callback;
    public final Context appContext;
    public final DownloadStorage storage;
    /**
     * Starts as the empty list; updateIsDownloading reads its items as DownloadEntry.
     */
    public List downloads;

    /** The downloads under the name AutomixLambda kind 29 reads them by. */
    @SuppressWarnings("unchecked")
    public List<DownloadEntry> getItems() {
        return (List<DownloadEntry>) downloads;
    }
    public boolean started;
    public boolean paused;
    /**
     * Handed once to the DownloadHandler at construction.
     */
    public byte state = 3;
    /**
     * Stop reasons last reported by the requirements monitor; updateIsDownloading treats zero as
     * no stop reason.
     */
    public int stopReasons;
    public int parallelism;
    /**
     * Incremented on every command sent to the worker, and set to 1 alongside the initial message.
     */
    public int changeCount;
    public RequirementsMonitor requirementsWatcher;
    public static final RequirementSet defaultRequirements = new RequirementSet(1);

    public DownloadManager(Context context, DatabaseProvider databaseHolder, Cache cache, DataSource.Factory upstreamFactory, ExecutorService executor) {
        DownloadStorage index = new DownloadStorage(databaseHolder);
        CachingSourceFactory builder = new CachingSourceFactory();
        builder.cache = cache;
        builder.upstreamFactory = upstreamFactory;
        DownloaderFactory ring = new DownloaderFactory();
        ring.builder = builder;
        Objects.requireNonNull(executor);
        ring.executor = executor;
        ring.entries = new SparseArray<>();
        this.downloads = Collections.emptyList();
        this.listeners = new CopyOnWriteArraySet<>();
        // Keeps the application context, so the manager holds no short-lived context such as an
        // activity.
        this.appContext = context.getApplicationContext();
        this.storage = index;
        // Starts paused, and the handler is built with this same initial value.
        this.paused = true;
        // Handler for replies from the worker, built around a ManagerCallback on this manager.
        Handler handler = HandlerUtil.createHandler(new ManagerCallback(this, (byte) 0));
        HandlerThread thread = new HandlerThread("ExoPlayer:DownloadManager");
        // The thread is started before the DownloadHandler receives it together with the storage,
        // factory and reply handler.
        thread.start();
        this.messenger = new DownloadHandler(thread, this.storage, ring, handler, this.state, this.paused);
        this.callback = new RequirementsCallback(this);
        requirementsWatcher = new RequirementsMonitor(context, this.callback, defaultRequirements);
        // start returns the current stop reasons, which seed both stopReasons and message 1.
        int reasons = this.requirementsWatcher.start();
        this.stopReasons = reasons;
        this.changeCount = 1;
        this.messenger.obtainMessage(1, reasons, 0).sendToTarget();
    }

    public final void notifyListeners() {
        Iterator<DownloadListener> iterator = this.listeners.iterator();
        while(iterator.hasNext()) {
            // Iterating a CopyOnWriteArraySet walks a snapshot, so a listener may add or remove
            // listeners during its callback.
            iterator.next().onDownloadingChanged(this, this.isDownloading);
        }
    }

    public final void onRequirementsChanged(RequirementsMonitor req, int stopReasons) {
        RequirementSet requirements = req.requirements;
        // Only a real change of stop reasons goes to the worker; a repeated value skips the
        // message but still re-checks the flag.
        if (this.stopReasons != stopReasons) {
            this.stopReasons = stopReasons;
            this.changeCount++;
            this.messenger.obtainMessage(3, stopReasons, 0).sendToTarget();
        }

        boolean changed = this.updateIsDownloading();
        for (DownloadListener listener : (CopyOnWriteArraySet<DownloadListener>) this.listeners) {
            // Every listener hears of the requirements change, whether or not isDownloading
            // flipped.
            listener.onRequirementsStateChanged();
        }

        if (changed) {
            this.notifyListeners();
        }

    }

    public final void setPaused(boolean paused) {
        // Setting the same value again sends nothing and notifies nobody.
        if (this.paused != paused) {
            this.paused = paused;
            this.changeCount++;
            this.messenger.obtainMessage(2, paused ? 1 : 0, 0).sendToTarget();
            boolean changed = this.updateIsDownloading();
            Iterator<DownloadListener> iterator = this.listeners.iterator();
            while(iterator.hasNext()) {
                iterator.next();
            }

            if (changed) {
                this.notifyListeners();
            }

        }
    }

    public final boolean updateIsDownloading() {
        boolean orig = this.isDownloading;
        boolean flag = false;
        // Example: paused false, stopReasons 2 and one entry in state 0 give true; paused, zero
        // reasons or no entry in state 0 give false.
        if (!this.paused && this.stopReasons != 0) {
            for (int index = 0; index < this.downloads.size(); ++index) {
                DownloadEntry task = (DownloadEntry) this.downloads.get(index);
                if (task.state == 0) {
                    flag = true;
                    break;
                }
            }
        }

        this.isDownloading = flag;
        // Returns whether the flag flipped, so callers notify listeners only on a change.
        return orig != this.isDownloading;
    }

    /** Adds the download, or replaces the request of one with the same id; the worker starts it when it may. */
    public final void addDownload(DownloadRequest request) {
        this.changeCount++;
        this.messenger.obtainMessage(6, request).sendToTarget();
    }

    /** Removes the download with this id, its kept bytes included. */
    public final void removeDownload(String id) {
        this.changeCount++;
        this.messenger.obtainMessage(7, id).sendToTarget();
    }
}

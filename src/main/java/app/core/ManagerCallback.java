/*
 * Handles the worker's message 0 by swapping in the new download list and comparing it with the
 * previous list by id, so each listener hears which entries are new or changed and which vanished.
 * Whether this is the first list is read before initialized is set. After the swap,
 * updateIsDownloading decides whether notifyListeners runs before the pass over the listeners.
 */
package app.core;

import android.os.Handler;
import android.os.Message;

import java.util.List;

/**
 * The download manager's side of its worker: message 0 brings the current list of downloads; the
 * listeners hear of the first list, of each download added or moved on and of each one removed.
 */
public final class ManagerCallback implements Handler.Callback {
    public final DownloadManager manager;
    public final byte kind;

    public ManagerCallback(DownloadManager manager, byte kind) {
        this.manager = manager;
        this.kind = kind;
    }

    @Override
    public boolean handleMessage(Message message) {
        if (message.what != 0) return false;
        // The previous list is taken before the swap so the comparison uses it. A null list counts
        // as empty, so on the first message every entry is reported through onOpened.
        List before = manager.downloads == null ? java.util.Collections.emptyList() : manager.downloads;
        // first must be read before initialized is set, or no listener would ever be told through
        // onFailed.
        boolean first = !manager.initialized;
        manager.initialized = true;
        manager.downloads = (List) message.obj;
        if (manager.updateIsDownloading()) {
            manager.notifyListeners();
        }
        for (Object listener : manager.listeners) {
            DownloadListener told = (DownloadListener) listener;
            if (first) {
                told.onFailed(manager);
            }
            // An entry counts as changed when its id was absent before, or when its state or
            // bytesDownloaded differs; for example, 100 bytes before and 250 now calls onOpened.
            for (Object entry : manager.downloads) {
                if (changed((DownloadEntry) entry, before)) {
                    told.onOpened(manager, (DownloadEntry) entry);
                }
            }
            // Removal matches by id only, so an entry whose id is still present is never reported
            // through onClosed, even if its other fields changed.
            for (Object entry : before) {
                if (find(((DownloadEntry) entry).id, manager.downloads) == null) {
                    told.onClosed(manager, (DownloadEntry) entry);
                }
            }
            told.onDownloadsChanged(manager);
        }
        return true;
    }

    private static boolean changed(DownloadEntry entry, List before) {
        DownloadEntry old = find(entry.id, before);
        return old == null || old.state != entry.state || old.progress.bytesDownloaded != entry.progress.bytesDownloaded;
    }

    /**
     * A linear scan by id that returns null when the id is absent; with duplicate ids, the first
     * match wins.
     */
    private static DownloadEntry find(String id, List entries) {
        for (Object entry : entries) {
            if (((DownloadEntry) entry).id.equals(id)) return (DownloadEntry) entry;
        }
        return null;
    }
}

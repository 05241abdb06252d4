package app.core;

import android.os.Handler;
import android.os.Message;

import java.util.List;

/** The download manager's side of its worker: message 0 brings the current list of downloads. */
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
        manager.downloads = (List) message.obj;
        if (manager.updateIsDownloading()) {
            manager.notifyListeners();
        }
        for (Object listener : manager.listeners) {
            ((DownloadListener) listener).onDownloadsChanged(manager);
        }
        return true;
    }
}

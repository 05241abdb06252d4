/*
 * Watches a path and hands the name from each FileObserver event to every function in listeners,
 * whatever event code arrives.
 */
package app.core;

import android.os.FileObserver;

import java.util.LinkedHashMap;
import java.util.concurrent.CopyOnWriteArrayList;

public final class FileChangeObserver extends FileObserver {
    public static final Object lock = new Object();
    public static final LinkedHashMap cache = new LinkedHashMap();
    public final CopyOnWriteArrayList listeners = new CopyOnWriteArrayList();

    public FileChangeObserver(String str) {
        // 128 is FileObserver.MOVED_TO
        super(str, 128);
    }

    @Override
    public final void onEvent(int i, String str) {
        // The copy-on-write list lets listeners be added or removed while the observer thread
        // iterates, without a ConcurrentModificationException.
        for (kotlin.jvm.functions.Function1 listener : (CopyOnWriteArrayList<kotlin.jvm.functions.Function1>) this.listeners) {
            listener.invoke(str);
        }
    }
}

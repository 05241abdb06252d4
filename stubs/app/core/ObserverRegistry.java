package app.core;

import java.util.concurrent.CopyOnWriteArrayList;

// Stand-in for a lifecycle library's observer registry: the entries active now and the notifier told of changes.
public class ObserverRegistry {
    public final Notifier notifier;
    public final CopyOnWriteArrayList entries = new CopyOnWriteArrayList();

    public ObserverRegistry(Notifier notifier) {
        this.notifier = notifier;
    }

    /** Takes the entry out and tells the notifier. */
    public void removeObserver(ObserverEntry entry) {
        if (entries.remove(entry)) {
            notifier.run();
        }
    }

    /** Takes the observer out for good (it is told of nothing more). */
    public void detach(RegistryObserver observer) {
        removeObserver(observer);
    }
}

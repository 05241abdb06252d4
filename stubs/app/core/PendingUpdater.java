package app.core;

// Stand-in for an update held until flushed: flush runs the pending step once and clears it.
public final class PendingUpdater {
    public Runnable pending;

    public static void flush(PendingUpdater updater) {
        Runnable step = updater.pending;
        updater.pending = null;
        if (step != null) {
            step.run();
        }
    }
}

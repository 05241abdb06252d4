package app.core;

public abstract class Sync {
    /**
     * One lock for the whole process; every user of Sync shares this instance.
     */
    public static final SyncLock lock = new SyncLock();

    static {
        // Reads SyncInit so that it is initialized together with this class.
        int marker = SyncInit.MARKER;
    }
}

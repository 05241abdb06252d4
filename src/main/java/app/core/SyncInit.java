package app.core;

/** Read by Sync's set-up so that this class is set up first (its value is never used). */
public final class SyncInit {
    public static int MARKER;

    private SyncInit() {
    }
}

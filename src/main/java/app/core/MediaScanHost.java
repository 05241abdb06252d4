package app.core;

/** What scans the phone's media (the local source): whether it may, and a fresh read of the phone's library. */
public interface MediaScanHost {
    boolean canScan();

    void reloadLibrary();
}

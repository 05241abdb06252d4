package app.core;

/**
 * Where a kept (offline) track stands: waiting, being downloaded, kept on the phone, or failed.
 * The track menu reads the order (ordinal 2 kept, 3 failed, the others still under way).
 */
public enum DownloadState {
    Queued, Keeping, Kept, Failed
}

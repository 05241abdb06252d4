package app.core;

/** Restarts the download service when its requirements are met again; the keep service uses none. */
public interface DownloadScheduler {
}

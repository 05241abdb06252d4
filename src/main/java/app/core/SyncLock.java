package app.core;

/** The lock object that Sync and the suspend lambdas' flow context are guarded by. */
public final class SyncLock {
}

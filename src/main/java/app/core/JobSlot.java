package app.core;

import java.util.concurrent.atomic.AtomicReference;

/**
 * Holds the job of a task that runs one job at a time: MediaTask kind 2 takes the job out, starts
 * the next one ({@link JobTask}, which ends the one it replaces) and puts it here.
 */
public final class JobSlot {
    public final AtomicReference current = new AtomicReference();
}

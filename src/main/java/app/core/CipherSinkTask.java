/*
 * Wraps a DataWriter as a cancellable work task that writes the given buffer's data for a cache
 * entry and then reports progress. cancelWork only raises the writer's canceled flag, and doWork
 * runs the write and then updates the optional ProgressTracker.
 */
package app.core;

import java.io.InterruptedIOException;

public final class CipherSinkTask extends CancellableWorkTask {
    public final CachingSource sink;
    public final ProgressTracker listener;
    public final byte[] data;
    public final DataWriter encoder;

    public CipherSinkTask(TimedEntry2 entry, CachingSource source, ProgressTracker tracker, byte[] buffer) {
        sink = source;
        listener = tracker;
        data = buffer;
        // The writer gets the same source, buffer and tracker that are kept as fields, plus the
        // entry's item.
        encoder = new DataWriter(source, entry.item, buffer, tracker);
    }

    @Override
    public final void cancelWork() {
        encoder.canceled = true;
    }

    @Override
    public final Object doWork() throws SourceReadException, CacheWriteException, DataLoadException, ResourceException, StreamException, AccessException, PlaylistException, InterruptedIOException {
        encoder.write();
        ProgressTracker tracker = listener;
        if(tracker != null) {
            // A null tracker skips reporting; otherwise one more item is counted before the
            // listener is told the totals and the computed progress.
            tracker.itemsDone++;
            tracker.listener.onProgress(tracker.totalBytes, tracker.bytesDone, tracker.getProgress());
        }
        return null;
    }
}

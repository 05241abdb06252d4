/*
 * Turns a batch of log entries into StoredLog rows and hands them to a LogDispatcher's buffer;
 * when the buffer reports it is full, the drained contents are flushed on the dispatcher's
 * executor.
 */
package app.core;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

public final class LogBatcher {
    public final LogDispatcher holder;

    public LogBatcher(LogDispatcher dispatcher) {
        this.holder = dispatcher;
    }

    // Converts the entries to rows with messages cut to 256 chars; flushes the buffer when it reports full.
    public final void publish(LogEnvelope envelope) {
        LogDispatcher dispatcher = this.holder;
        Iterable iterable = envelope.items;
        // Sizes the list from the batch size when the iterable reports one, and otherwise starts
        // at 10.
        ArrayList arrayList = new ArrayList(CollectionUtils.collectionSizeOrDefault(iterable, 10));
        Iterator it = iterable.iterator();
        while (it.hasNext()) {
            LogRecord entry = (LogRecord) it.next();
            // Every item must be a LogEntry, or the cast throws.
            LogEntry logEntry = (LogEntry) entry;
            String tag = logEntry.tag;
            String scope = logEntry.scope;
            String message = logEntry.message;
            String exception = logEntry.exception;
            long timestamp = logEntry.timestamp;
            LogPolicy serializer = LogRecordDefaults.sink;
            if (message.length() > 256) {
                // Example: a 300-character message keeps only its first 256 characters, and
                // shorter messages pass through unchanged.
                message = message.substring(0, 256);
            }
            arrayList.add(new StoredLog(timestamp, tag, scope, message, exception));
        }
        // Offer and drain run under one lock on the buffer, so no other batch lands between the
        // full signal and the drain; the flush itself runs on the executor.
        synchronized ((LogBuffer) dispatcher.store) {
            if (((LogBuffer) dispatcher.store).offer(arrayList)) {
                List snapshot = ((LogBuffer) dispatcher.store).drain();
                ((TaskExecutor) ((ExecutorHolder) dispatcher.owner).executor).execute(new FlushTask(dispatcher, snapshot, (byte) 3));
            }
        }
    }
}

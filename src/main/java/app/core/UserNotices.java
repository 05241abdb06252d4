package app.core;

import kotlinx.coroutines.channels.BufferOverflow;
import kotlinx.coroutines.flow.MutableSharedFlow;
import kotlinx.coroutines.flow.SharedFlow;
import kotlinx.coroutines.flow.SharedFlowKt;

/**
 * Short messages for the user (for example cast failures), posted from any thread and shown by
 * whoever collects {@link #flow}. Posting never blocks: when the buffer is full the oldest message
 * is dropped.
 */
public final class UserNotices {
    private final MutableSharedFlow<String> events = SharedFlowKt.MutableSharedFlow(0, 8, BufferOverflow.DROP_OLDEST);

    public final SharedFlow<String> flow = events;

    public boolean tryEmit(String message) {
        return events.tryEmit(message);
    }

    public void show(String message) {
        events.tryEmit(message);
    }
}

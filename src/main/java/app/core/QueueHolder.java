package app.core;

import kotlinx.coroutines.CoroutineScope;

/** Up next's drag state under the name PlayerComponents.QueueList makes it by; dragged is its draggingItem. */
public final class QueueHolder extends SearchViewModel {
    public final ParcelableState dragged = draggingItem;

    public QueueHolder(ListState listState, CoroutineScope scope) {
        super(listState, scope);
    }
}

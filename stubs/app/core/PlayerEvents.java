package app.core;

import kotlinx.coroutines.channels.BufferOverflow;
import kotlinx.coroutines.flow.MutableSharedFlow;
import kotlinx.coroutines.flow.SharedFlowKt;

// Stand-in for kotlinx's MutableSharedFlow as the player controller's events go out (tryEmit under the name d).
public final class PlayerEvents {
    public final MutableSharedFlow<Object> events = SharedFlowKt.MutableSharedFlow(0, 16, BufferOverflow.DROP_OLDEST);

    public boolean d(Object event) {
        return events.tryEmit(event);
    }
}

package app.core;

import kotlinx.coroutines.channels.BufferOverflow;
import kotlinx.coroutines.flow.MutableSharedFlow;
import kotlinx.coroutines.flow.SharedFlowKt;

// Stand-in for androidx.compose.foundation.interaction.MutableInteractionSource: where a control's presses
// are reported (a press going down, true, and coming up, false) for the effects that follow them; nothing
// draws an indication here.
public final class PressSource {
    public final MutableSharedFlow<Boolean> presses = SharedFlowKt.MutableSharedFlow(0, 16, BufferOverflow.DROP_OLDEST);
    /** A focusable node's focus interactions (FocusedEvent, UnfocusedEvent), as FocusTrackingNode sends them. */
    public final MutableSharedFlow<Object> focusEvents = SharedFlowKt.MutableSharedFlow(0, 16, BufferOverflow.DROP_OLDEST);

    /** Reports a press going down (a PressEvent) or coming up (a ReleaseEvent), as AutomixLambda kinds 0 and 1 emit them. */
    public void emit(Object event) {
        presses.tryEmit(event instanceof PressEvent);
    }

    /** Reports one press: down, then up. */
    public void press() {
        presses.tryEmit(Boolean.TRUE);
        presses.tryEmit(Boolean.FALSE);
    }
}

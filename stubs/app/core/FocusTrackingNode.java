package app.core;

import kotlin.jvm.functions.Function1;
import kotlinx.coroutines.CoroutineScope;

// Stand-in for Compose foundation's FocusableNode (the node a focusable modifier makes), as SuspendStepLambda's kind 4
// brings it into view and ReceiverDispatcher kind 1 follows its focus: the focus callback, the pinned item, the
// coordinates it was placed at, the interaction source its focus interactions go to and the one it last sent.
public class FocusTrackingNode extends ModifierNode {
    public Function1 onFocusChange;
    public PinHandle pinHandle;
    public NodeCoordinator layoutCoordinates;
    public PressSource interactionSource;
    public FocusedEvent focusEvent;

    public CoroutineScope coroutineScope() {
        return getCoroutineScope();
    }

    /** Tells the focused-bounds observer (LocalFocusedBoundsObserver) where the focus is; no screen provides one. */
    public void notifyFocusedBounds() {
    }

    public void emitEvent(PressSource source, Object event) {
        source.focusEvents.tryEmit(event);
    }
}

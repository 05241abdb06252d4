package app.core;

// Stand-in for Compose's InternalPointerEvent under the name FrameDispatcher dispatches: what it is sent to (target)
// and the pointer event whose changes the hit path hands its nodes.
public final class DispatchEvent {
    public final DispatchTarget target;
    public final StateSnapshot pointerEvent;

    public DispatchEvent(DispatchTarget target, StateSnapshot pointerEvent) {
        this.target = target;
        this.pointerEvent = pointerEvent;
    }
}

package app.core;

// Stand-in for Compose's pointer-input modifier node as the hit path (FrameDispatcher) keeps it: whether it is attached
// (observed), the listener its detach runs (observer: FrameDispatcher's detach of it, ArtistSource kind 23), the
// receiver its pointer events and cancels go to, and its size (packed) the events are sent with.
public final class LayoutNode {
    public boolean observed;
    public ClickAction observer;
    public final PointerEventReceiver receiver;
    public long size;

    public LayoutNode(PointerEventReceiver receiver) {
        this.receiver = receiver;
    }
}

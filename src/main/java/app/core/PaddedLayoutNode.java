/*
 * Forwards pointer events and resets to an inner pointer-input node built in the constructor and
 * tracks an active flag pushed in by a listener. It reports a touch-area expansion of 10 and 40
 * dp, converted to pixels with the current coordinator's density.
 */
package app.core;

public final class PaddedLayoutNode extends BaseState2 implements PointerModifier, MeasureCallback, DelegatableNode {
    public boolean visible;
    public Callback contentFn;
    public final PointerInputNode delegate;

    public PaddedLayoutNode(Callback callback) {
        this.contentFn = callback;
        // The handler is given a reference back to this node and passed to the delegate.
        ChangeHandler handler = new ChangeHandler(this, (byte) 6);
        StateSnapshot defaultSnapshot = PointerDefaults.snapshot;
        PointerInputNode node = new PointerInputNode(null, null, null, handler);
        // The delegate is attached to this node before being stored, so the delegate receives the
        // forwarded calls as a child of this node.
        attach(node);
        this.delegate = node;
    }

    @Override
    public final void setListener(LoadEvent listener) {
        this.visible = listener.isActive();
    }

    @Override
    public final void reset() {
        this.delegate.reset();
    }

    @Override
    public final void onPointerEvent(StateSnapshot state, MainDispatcher shift, long eventTimeMillis) {
        this.delegate.onPointerEvent(state, shift, eventTimeMillis);
    }

    @Override
    public final long contentPadding() {
        TouchBoundsExpansion expansion = FeedActions.touchExpansion;
        PixelConverter density = CloseUtil.getNodeCoordinator(this).density;
        int base = TouchBounds.base;
        // Recomputed on each call so a density change is picked up; the four values alternate 10
        // and 40 dp.
        return TouchBoundsExpansion.pack(density.roundToPx(10.0F), density.roundToPx(40.0F), density.roundToPx(10.0F), density.roundToPx(40.0F));
    }
}

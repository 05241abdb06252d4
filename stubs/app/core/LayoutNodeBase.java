package app.core;

// Stand-in for Compose's LayoutModifierNodeWithPassThroughIntrinsics under the name ScrollMeasurePolicy extends: a
// modifier node that measures the one child it wraps, and whose intrinsic sizes are the child's (LayoutModifierNode's
// defaults). kind is what its one subclass hands up (1); nothing reads it.
public abstract class LayoutNodeBase extends ModifierNode implements LayoutModifierNode {
    public final byte kind;

    protected LayoutNodeBase(byte kind) {
        this.kind = kind;
    }
}

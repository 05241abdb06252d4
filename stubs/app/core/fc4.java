package app.core;

// Stand-in for Compose's Modifier.Node under its raw name (the node an lc4 element makes), with the
// coordinator it is laid out in.
public abstract class fc4 {
    /** The view of the owner the node is attached to; null while it is not attached. */
    public android.view.View view;
    public final NodeCoordinator coordinator = new NodeCoordinator();
}

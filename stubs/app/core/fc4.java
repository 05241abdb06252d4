package app.core;

// Stand-in for Compose's Modifier.Node under its raw name (the node an lc4 element makes), with the
// coordinator it is laid out in. Under the raw names: a_3 the node a delegate belongs to (itself otherwise), K
// whether it is attached, c the kinds it is, d the kinds of it and the nodes after it, e the node before it, f the
// node after it, D the scope its observed reads are kept under (AppUtils2.observeReads).
public abstract class fc4 {
    /** The view of the owner the node is attached to; null while it is not attached. */
    public android.view.View view;
    public final NodeCoordinator coordinator = new NodeCoordinator();
    public fc4 a_3 = this;
    public boolean K;
    public int c;
    public int d;
    public fc4 e;
    public fc4 f;
    public rq4 D;
    /** The layout node the node sits in (Compose's requireLayoutNode reads it). */
    public r93 layoutNode;
}

package app.core;

// Stand-in for Compose's LayoutNode under its raw name, as the focus search walks it: c0 its node chain, v() its
// parent, k() a remeasure request (the UI runtime stand-in measures nothing, so it is only counted); p0 its node factory.
public class r93 {
    /** LayoutNode's constructor, the factory a node emitter creates its node with. */
    public static final NodeFactory p0 = ComposeViewNode.factory;
    public jm4 c0 = new jm4();
    public r93 parent;
    public int remeasureRequests;

    public r93 v() {
        return parent;
    }

    public void k() {
        remeasureRequests++;
    }
}

package app.core;

import java.util.ArrayList;
import java.util.List;

// Stand-in for Compose's LayoutNode: one node of the UI tree with its children, modifier chain,
// measure policy and composition locals. Nothing is measured or drawn; the tree is what a text
// runner prints and presses (see UiTree).
public class ComposeViewNode {
    /** The owner the node is attached to; null while it is not attached. */
    public OwnerNode owner;
    public DrawState layoutDirection = DrawState.Ltr;
    public PixelConverter density;
    /** Compose's LayoutNode.isDeactivated (a reused node set aside); nothing sets it in this runtime. */
    public boolean deactivated;
    /** The node's modifier nodes and the layout step they sit in. */
    public final NodeChain nodeChain = new NodeChain();
    /** The node chain under the name the rect-change link (LayoutNodeLink) reads. */
    public final NodeChain nodes = nodeChain;
    /** The node's entry in its owner's RectManager; -4 (none) here, as the stand-in keeps no rects. */
    public int rectId = -4;

    /** Whether the node is attached to an owner (Compose's isAttached). */
    public boolean isAttached() {
        return owner != null;
    }

    /** Compose's isPlaced: nothing is placed by this runtime, so a node in the tree (attached) counts as placed. */
    public boolean isLaidOut() {
        return isAttached();
    }

    /** Node factory handed to createNode. */
    public static final NodeFactory factory = () -> new ComposeViewNode(3);
    public static final ClickAction p0 = factory;
    public static final ClickAction FACTORY = factory;
    public static final NodeFactory CONSTRUCTOR = factory;
    public static final NodeFactory Constructor = factory;
    public static final ClickAction constructor = factory;
    public static final NodeFactory nodeFactory = factory;
    public static final ClickAction NODE_FACTORY = factory;

    /** Node updaters used with Updater.set (composer.apply). */
    public static final Key2 SET_MODIFIER = (node, value) -> {
        ((ComposeViewNode) node).modifier = value == null ? ModifierCompanion.a : (Modifier2) value;
        return kotlin.Unit.INSTANCE;
    };
    public static final Key2 SET_MEASURE_POLICY = (node, value) -> {
        ((ComposeViewNode) node).measurePolicy = value;
        return kotlin.Unit.INSTANCE;
    };
    public static final Key2 SET_LOCALS = (node, value) -> {
        ((ComposeViewNode) node).locals = (ComposeSlot) value;
        return kotlin.Unit.INSTANCE;
    };
    public static final Key2 SET_HASH = (node, value) -> {
        ((ComposeViewNode) node).compositeKeyHash = ((Number) value).intValue();
        return kotlin.Unit.INSTANCE;
    };

    public final int kind;
    ComposeViewNode parent;
    final List<ComposeViewNode> children = new ArrayList<>();
    public Modifier2 modifier = ModifierCompanion.a;
    public Object measurePolicy;
    public ComposeSlot locals = ComposeSlot.EMPTY;
    public int compositeKeyHash;

    /** The root of the lookahead pass this node is in (Compose's lookaheadRoot); none, as the runtime looks no layout ahead. */
    public ComposeViewNode lookaheadRoot;

    public ComposeViewNode(int kind) {
        this.kind = kind;
    }

    public ComposeViewNode getParent() {
        return parent;
    }

    public List<ComposeViewNode> getChildren() {
        return children;
    }

    void clearChildren() {
        for (ComposeViewNode child : children) {
            if (child.parent == this) {
                child.parent = null;
            }
        }
        children.clear();
    }

    void addChild(ComposeViewNode child) {
        if (child.parent != null && child.parent != this) {
            child.parent.children.remove(child);
        }
        child.parent = this;
        children.add(child);
    }

    /** The elements of this node's modifier chain, outermost first. */
    public List<Modifier2> elements() {
        return Modifier2.elements(modifier);
    }

    /** The node's z index among its siblings (higher draws on top). */
    public int zIndex;

    /** Adds the nodes at position (px, packed) of the given kind to result; nothing is placed here, so none is hit. */
    public void hitTest(long position, HitResult result, int kind, boolean inLayer) {
    }

    /** The node's top edge; the stand-in places nothing, so every node's top is 0. */
    public float top() {
        return 0f;
    }

    /** The node's column among its siblings: its place order. */
    public int column() {
        return getPlaceOrder();
    }

    /** The order the node is placed in: its position among its parent's children (0 for the root). */
    public int getPlaceOrder() {
        return parent == null ? 0 : parent.children.indexOf(this);
    }
}

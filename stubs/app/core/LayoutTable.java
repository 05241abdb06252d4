package app.core;

// Stand-in for Compose's placed layout (a node's coordinates in the layout tree) as layout listeners receive it: its attachment, size, position in the root and the members the UI code reads.
public class LayoutTable implements Positioned {
    /** The layout node factory (ComposeViewNode's) under the name HomeScreenKt creates its nodes with. */
    public static final NodeFactory NODE_FACTORY = ComposeViewNode.factory;

    /** Whether the layout is attached (Compose's isAttached); a detached one has no bounds. */
    public boolean attached;
    /** The layout's size in px, packed as an IntSize (width in the high 32 bits). */
    public long size;
    /** Where the layout's origin sits in the root, packed as an Offset (x in the high 32 bits). */
    public long positionInRoot;

    /** The node these coordinates are of (a NodeCoordinator's tail): its attachment is the layout's, so the layout. */
    public LayoutTable getNode() {
        return this;
    }

    public boolean isReady() {
        return this.attached;
    }

    /** isReady under the name DeferredAction kind 0 calls. */
    public boolean isAttached() {
        return this.attached;
    }

    /** boundsOf under the name DeferredAction kind 0 calls (Compose's localBoundingBoxOf). */
    public Point2 boundingBoxOf(LayoutTable other, boolean clip) {
        return boundsOf(other, clip);
    }

    public long getSize() {
        return this.size;
    }

    /** A local offset (packed Offset) in root coordinates (Compose's localToRoot). */
    public long toRootOffset(long local) {
        return PackedOffset.plus(this.positionInRoot, local);
    }

    /** Where other lies inside this layout: the stand-in keeps no positions, so other's size at the origin. */
    public Point2 boundsOf(LayoutTable other, boolean clip) {
        return new Point2(0.0F, 0.0F, (int) (other.size >> 32), (int) other.size);
    }
}

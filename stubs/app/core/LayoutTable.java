package app.core;

// Stand-in for Compose's placed layout (a node's coordinates in the layout tree) as layout listeners receive it; it has no members yet, the UI code that reads it adds them.
public class LayoutTable {
    /** Whether the layout is attached (Compose's isAttached); a detached one has no bounds. */
    public boolean attached;
    /** The layout's size in px, packed as an IntSize (width in the high 32 bits). */
    public long size;
    /** Where the layout's origin sits in the root, packed as an Offset (x in the high 32 bits). */
    public long positionInRoot;

    public boolean isReady() {
        return this.attached;
    }

    public long getSize() {
        return this.size;
    }

    /** A local offset (packed Offset) in root coordinates (Compose's localToRoot). */
    public long toRootOffset(long local) {
        return PackedOffset.plus(this.positionInRoot, local);
    }
}

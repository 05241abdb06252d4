package app.core;

// Stand-in for Compose's SelectionHandleInfo under its raw name: a handle's kind, position, anchor and whether its position is given.
public final class v16 {
    public final CursorKind handle;
    public final long position;
    public final u16 anchor;
    public final boolean visible;

    public v16(CursorKind handle, long position, u16 anchor, boolean visible) {
        this.handle = handle;
        this.position = position;
        this.anchor = anchor;
        this.visible = visible;
    }
}

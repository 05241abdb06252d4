package app.core;

// Stand-in for Compose's SelectionHandleInfoKey under its raw name: SelectionHandles.tag.
public final class w16 {
    public static final Tag a = SelectionHandles.tag;

    private w16() {
    }
}

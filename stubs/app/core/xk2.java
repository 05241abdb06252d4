package app.core;

// Stand-in for Compose's text selection Handle under its raw name: the CursorKind values.
public final class xk2 {
    public static final CursorKind Cursor = CursorKind.Cursor;
    public static final CursorKind SelectionStart = CursorKind.SelectionStart;
    public static final CursorKind SelectionEnd = CursorKind.SelectionEnd;

    private xk2() {
    }
}

package app.core;

/** The when-branches over a CursorKind (by ordinal): 1 the lone cursor, 2 a selection's start, 3 its end. */
public final class SelectionSwitchMap {
    public static final int[] cursorKind = {1, 2, 3};

    private SelectionSwitchMap() {
    }
}

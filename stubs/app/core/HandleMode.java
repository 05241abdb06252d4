package app.core;

// Stand-in for Compose's text field HandleState: no handle, the selection's two handles, or the cursor's.
public enum HandleMode {
    None,
    Selection,
    Cursor
}

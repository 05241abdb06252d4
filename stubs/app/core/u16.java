package app.core;

// Stand-in for Compose's SelectionHandleAnchor under its raw name: which side of the handle sits on the position.
public enum u16 {
    Left,
    Middle,
    Right
}

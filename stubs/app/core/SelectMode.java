package app.core;

// Stand-in for Compose's SelectionAdjustment as TaggedFunction3 kind 13 names it: N is None (the selection ends at the
// pointer's offset).
public enum SelectMode {
    N
}

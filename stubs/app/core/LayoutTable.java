package app.core;

// Stand-in for Compose's placed layout (a node's coordinates in the layout tree) as layout listeners receive it; it has no members yet, the UI code that reads it adds them.
public class LayoutTable {
}

package app.core;

// Stand-in for Compose's TextContextMenuComponent: one entry of a text context menu (an item, a text
// classification's action or a separator).
public interface MenuEntry {
}

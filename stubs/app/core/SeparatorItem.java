package app.core;

// Stand-in for Compose's TextContextMenuSeparator: the line between groups of entries.
public final class SeparatorItem implements MenuEntry {
    public static final SeparatorItem INSTANCE = new SeparatorItem();

    private SeparatorItem() {
    }
}

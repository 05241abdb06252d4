package app.core;

/** The mini player's state on the main screen: whether it is expanded, and its two heights in pixels. */
public final class MiniPlayerState {
    public final LayoutProvider scope;
    public final boolean darkTheme;
    public final float collapsedSize;
    public final float expandedSize;
    public final ParcelableState expanded = StateFactory.mutableStateOf(Boolean.FALSE);

    public MiniPlayerState(LayoutProvider scope, boolean darkTheme, float collapsedSize, float expandedSize) {
        this.scope = scope;
        this.darkTheme = darkTheme;
        this.collapsedSize = collapsedSize;
        this.expandedSize = expandedSize;
    }

    /** Opens (true) or closes (false) the navigation bar; a new route closes it. */
    public final void setVisible(boolean visible) {
        this.expanded.setValue(visible);
    }
}

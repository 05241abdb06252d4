package app.core;

// Stand-in for Compose's ContextMenuColors under the name UiBlock's kind 2 hands a context menu's rows: the menu's
// background, its rows' text and icon colours.
public final class ActionBarScope {
    public final long backgroundColor;
    public final long textColor;
    public final long iconColor;

    public ActionBarScope(long backgroundColor, long textColor, long iconColor) {
        this.backgroundColor = backgroundColor;
        this.textColor = textColor;
        this.iconColor = iconColor;
    }
}

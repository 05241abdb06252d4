package app.core;

// Stand-in for Compose's PopupLayout: the popup's window view; it keeps its position provider, and refreshPosition
// counts the placements asked of it (no window is shown here).
public class PopupWindowView {
    public PopupPositioner positionProvider;
    public int positionUpdates;

    public void setPositionProvider(PopupPositioner positionProvider) {
        this.positionProvider = positionProvider;
    }

    public void refreshPosition() {
        this.positionUpdates++;
    }
}

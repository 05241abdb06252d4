package app.core;

// Stand-in for Compose's PopupLayout: the popup's window view; it keeps its position provider and its anchor view and
// location, and refreshPosition counts the placements asked of it (no window is shown here).
public class PopupWindowView {
    public PopupPositioner positionProvider;
    public int positionUpdates;

    public void setPositionProvider(PopupPositioner positionProvider) {
        this.positionProvider = positionProvider;
    }

    public void refreshPosition() {
        this.positionUpdates++;
    }

    /** The view the popup is anchored to, and its last known location on screen (AutomixLambda kind 7 follows it). */
    public android.view.View anchorView;
    public final int[] anchorLocation = new int[2];

    public boolean isAttachedToWindow() {
        return anchorView != null && anchorView.isAttachedToWindow();
    }

    /** Places the popup again after its anchor moved. */
    public void reposition() {
        refreshPosition();
    }
}

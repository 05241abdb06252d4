/*
 * Handles a navigation row's click by opening the row's route on the shared scope's pager.
 */
package app.core;

/** A row's press (NavTreeKt.DrawRowItem): outside a layout preview it opens the row's destination on the pager. */
public final class RowClickHandler implements ClickAction {
    public final SharedScope shared;
    public final DrawRow row;
    public final Route destination;
    public final RowState rowState;
    public final SharedKey elementKey;
    public final float width;
    public final boolean inspecting;

    public RowClickHandler(SharedScope shared, DrawRow row, Route destination, RowState rowState, SharedKey elementKey, float width, boolean inspecting) {
        this.shared = shared;
        this.row = row;
        this.destination = destination;
        this.rowState = rowState;
        this.elementKey = elementKey;
        this.width = width;
        this.inspecting = inspecting;
    }

    @Override
    public Object invoke() {
        // A row with no destination does nothing, so open never receives null; with inspecting
        // set, the click is dropped even when a destination exists.
        if (!this.inspecting && this.destination != null) {
            this.shared.pager.open(this.destination);
        }
        return UnitValue.INSTANCE;
    }
}

package app.core;

/** A row drawn after a stack item (its node), with the row's state and its horizontal offset. */
public final class DrawNode {
    public final DrawRow row;
    public final RowState rowState;
    public final float offset;

    public DrawNode(DrawRow row, RowState rowState, float offset) {
        this.row = row;
        this.rowState = rowState;
        this.offset = offset;
    }
}

package app.core;

// Stand-in for Compose's TextFieldScrollerPosition: how far a text field wider than its room is scrolled (px, from 0
// to the overflow). placeItem keeps the cursor's rectangle in view whenever the cursor moved, and the offset within
// the overflow.
public final class ScrollerPosition {
    private float scrollOffset;
    private Point2 lastCursor;

    public float getScrollOffset() {
        return scrollOffset;
    }

    public void placeItem(Orientation orientation, Point2 cursor, int containerSize, int fieldSize) {
        boolean vertical = orientation == Orientation.Vertical;
        if (lastCursor == null || lastCursor.left != cursor.left || lastCursor.top != cursor.top) {
            float start = vertical ? cursor.top : cursor.left;
            float end = vertical ? cursor.bottom : cursor.right;
            if (end > scrollOffset + containerSize) {
                scrollOffset = end - containerSize;
            } else if (start < scrollOffset) {
                scrollOffset = start;
            }
            lastCursor = cursor;
        }
        scrollOffset = Math.max(0.0F, Math.min(scrollOffset, Math.max(0, fieldSize - containerSize)));
    }
}

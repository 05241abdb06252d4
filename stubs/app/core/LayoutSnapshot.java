package app.core;

import java.util.Collections;
import java.util.List;

// Stand-in for Compose's LazyListLayoutInfo: the items a list laid out (LoadItem each), how many it has in all
// (visibleRows) and shows (visibleCount), the gap between items, the viewport's start and end offsets and the
// padding after the content, in px. A new one is the empty layout of a list not laid out yet.
public final class LayoutSnapshot {
    public final List items = Collections.emptyList();
    public int visibleRows;
    public int visibleCount;
    public int spacing;
    public int viewportStart;
    public int viewportEnd;
    public int padding;

    /**
     * This layout moved by delta px without measuring again (LazyListMeasureResult.copyWithScrollDeltaWithoutRemeasure),
     * or null when it can't be: a layout with no items laid out never can.
     */
    public LayoutSnapshot shiftedBy(int delta, boolean updateAnimations) {
        return null;
    }
}

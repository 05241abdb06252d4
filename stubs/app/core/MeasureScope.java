package app.core;

import java.util.Map;

// Stand-in for androidx.compose.ui.layout.MeasureScope: where a measure policy measures its children and
// reports its own size and how to place them.
public interface MeasureScope extends IntrinsicMeasureScope {
    /** The result of measuring: width and height, alignment lines, and the block that places the children. */
    LayoutHost layout(int width, int height, Map alignmentLines, Object placementBlock);

    /** Whether this is a lookahead pass; the runtime measures no lookahead, so never. */
    default boolean isLookingAhead() {
        return false;
    }

    /** Density.roundToPx: dp to whole pixels. */
    default int roundToPx(float dp) {
        return dpToRoundedPx(dp);
    }
}

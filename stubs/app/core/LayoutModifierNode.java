package app.core;

// Stand-in for androidx.compose.ui.node.LayoutModifierNode: a modifier node that measures the one child it wraps
// (Measurable) and reports its own size and how it places the child; its intrinsic sizes are the child's unless
// it says otherwise. The UI runtime stand-in attaches no node, so none is measured through it yet.
public interface LayoutModifierNode {
    LayoutHost measure(MeasureScope scope, Measurable measurable, long constraints);

    default int minIntrinsicWidth(MeasureScope scope, Measurable measurable, int height) {
        return measurable.minWidth(height);
    }

    default int maxIntrinsicWidth(MeasureScope scope, Measurable measurable, int height) {
        return measurable.maxWidth(height);
    }

    default int minIntrinsicHeight(MeasureScope scope, Measurable measurable, int width) {
        return measurable.minHeight(width);
    }

    default int maxIntrinsicHeight(MeasureScope scope, Measurable measurable, int width) {
        return measurable.maxHeight(width);
    }
}

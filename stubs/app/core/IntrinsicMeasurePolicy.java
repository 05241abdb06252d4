package app.core;

import java.util.List;

// Stand-in for the intrinsic-size half of androidx.compose.ui.layout.MeasurePolicy.
public interface IntrinsicMeasurePolicy {
    /**
     * Abstract here, while Compose's MeasurePolicy gives these defaults.
     */
    int minIntrinsicHeight(LayoutDirectional scope, List measurables, int width);

    int maxIntrinsicHeight(LayoutDirectional scope, List measurables, int width);

    int minIntrinsicWidth(LayoutDirectional scope, List measurables, int height);

    int maxIntrinsicWidth(LayoutDirectional scope, List measurables, int height);
}

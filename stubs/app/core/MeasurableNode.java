package app.core;

// Stand-in for androidx.compose.ui.layout.Measurable under the name DispatchingMeasurable implements: a child that
// can be measured or asked its intrinsic sizes, and its parent data.
public interface MeasurableNode {
    MeasuredItem measure(long constraints);

    Object parentData();

    int minIntrinsicWidth(int height);

    int maxIntrinsicWidth(int height);

    int minIntrinsicHeight(int width);

    int maxIntrinsicHeight(int width);
}

package app.core;

// Stand-in for androidx.compose.ui.layout.Measurable: a child that can be measured (into a PlacedItem, the
// measured child as UiBlock and ScrollMeasurePolicy read it; a PlacementScope) or asked its intrinsic sizes.
public interface Measurable {
    PlacedItem measure(long constraints);

    Object getParentData();

    int minWidth(int height);

    int maxWidth(int height);

    int minHeight(int width);

    int maxHeight(int width);
}

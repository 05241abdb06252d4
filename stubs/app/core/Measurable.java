package app.core;

// Stand-in for androidx.compose.ui.layout.Measurable: a child that can be measured (into a PlacementScope,
// the files' name for the measured child) or asked its intrinsic sizes.
public interface Measurable {
    PlacementScope measure(long constraints);

    Object getParentData();

    int minWidth(int height);

    int maxWidth(int height);

    int minHeight(int width);

    int maxHeight(int width);
}

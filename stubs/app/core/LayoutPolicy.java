package app.core;

// Stand-in for androidx.compose.ui.layout.MeasurePolicy under the name some files declare it with (BoxPolicy and mx3
// are further names of it, so a LayoutPolicy such as BoxMeasurePolicy is one).
public interface LayoutPolicy extends BoxPolicy {
}

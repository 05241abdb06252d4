package app.core;

// Stand-in for androidx.compose.ui.layout.MeasurePolicy under the name some files declare it with.
public interface LayoutPolicy extends MeasurePolicy {
}

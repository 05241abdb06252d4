package app.core;

// Stand-in for Compose's MeasurePolicy under the name some files declare a Box's policy with; BoxMeasurePolicy (a
// LayoutPolicy) is one.
public interface BoxPolicy extends MeasurePolicy, mx3 {
}

package app.core;

// Stand-in for a Box's measure policy under the name some files declare it with; BoxMeasurePolicy is one.
public interface BoxPolicy extends LayoutPolicy, mx3 {
}

package app.core;

// Stand-in for a Column's measure policy under a name some files declare it with; ColumnMeasurePolicy is one.
public interface ColumnLayoutPolicy extends MeasurePolicy {
}

package app.core;

// Stand-in for a Column's measure policy under the name some files declare it with; ColumnMeasurePolicy is one.
public interface ColumnPolicy extends MeasurePolicy, vo0 {
}

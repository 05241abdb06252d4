package app.core;

// Stand-in for Compose's ColumnMeasurePolicy under the raw name some files declare it with; ColumnPolicy is one.
public interface vo0 {
}

package app.core;

// Stand-in for a Row's measure policy under the name the player files declare it with; RowPolicy is one.
public interface RowMeasurePolicy {
}

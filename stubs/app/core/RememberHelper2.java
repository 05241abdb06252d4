package app.core;

// Stand-in for Compose's row measure policy under the name HomeScreenKt holds rowMeasurePolicy's result by (RowPolicy).
public interface RememberHelper2 extends LayoutPolicy {
}

package app.core;

// Stand-in for what a sort key orders by (ComputeTask kind 24); a FieldRef names a field.
public abstract class ColumnRef {
}

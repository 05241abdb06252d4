package app.core;

// Stand-in for one key of an ordering stage (ComputeTask kind 24): a column and its direction.
public final class SortKey {
    public final ColumnRef column;
    public final SortDirection direction;

    public SortKey(ColumnRef column, SortDirection direction) {
        this.column = column;
        this.direction = direction;
    }

    @Override
    public boolean equals(Object other) {
        return other instanceof SortKey && column.equals(((SortKey) other).column) && direction == ((SortKey) other).direction;
    }

    @Override
    public int hashCode() {
        return column.hashCode() * 31 + direction.hashCode();
    }
}

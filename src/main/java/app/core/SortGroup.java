package app.core;

/** A value sorted first by the rank of its group, then by the value itself. */
public class SortGroup {
    public final int rank;
    public final Object value;

    public SortGroup(int rank, Object value) {
        this.rank = rank;
        this.value = value;
    }
}

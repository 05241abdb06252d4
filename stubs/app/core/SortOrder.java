package app.core;

// Stand-in for Firestore's OrderBy as its query comparator (CompositeComparator kind 6) reads it: the field and the
// direction (1 ascending, -1 descending).
public final class SortOrder {
    public final FieldPathRef field;
    public final int direction;

    public SortOrder(FieldPathRef field, int direction) {
        this.field = field;
        this.direction = direction;
    }
}

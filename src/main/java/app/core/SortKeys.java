package app.core;

/** The sort keys of sort groups. */
public final class SortKeys {
    private SortKeys() {
    }

    public static int keyOf(SortGroup group) {
        return group.rank;
    }
}

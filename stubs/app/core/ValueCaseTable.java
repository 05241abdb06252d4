package app.core;

// Stand-in for the when-mapping the preferences serializer switches on: the branch for each ordinal of the preference value's case (BOOLEAN, FLOAT, INTEGER, LONG, STRING, STRING_SET, DOUBLE, BYTES, VALUE_NOT_SET).
public final class ValueCaseTable {
    public static final int[] caseIndex = {1, 2, 4, 5, 6, 7, 3, 8, 9};

    private ValueCaseTable() {
    }
}

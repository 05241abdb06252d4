/*
 * Sort directions with fixed integer numbers. getNumber refuses UNRECOGNIZED and never returns its
 * -1.
 */
package app.core;

public enum SortDirection implements CountSource {
    DIRECTION_UNSPECIFIED(0),
    ASCENDING(1),
    DESCENDING(2),
    UNRECOGNIZED(-1);
    
    public final int value;

    SortDirection(int value) {
        this.value = value;
    }

    @Override
    public final int getNumber() {
        if (this != UNRECOGNIZED) {
            return this.value;
        }
        // If rejectUnrecognized returns normally, throw null raises a NullPointerException.
        EnumChecks.rejectUnrecognized();
        throw null;
    }
}

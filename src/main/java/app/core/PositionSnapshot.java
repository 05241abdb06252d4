/*
 * Holds a timeline entry, an index and a position together as one immutable value; it defines no
 * equality of its own.
 */
package app.core;

public final class PositionSnapshot {
    public final TimelineEntry entry;
    public final int index;
    public final long position;

    public PositionSnapshot(TimelineEntry entry, int index, long position) {
        this.entry = entry;
        this.index = index;
        this.position = position;
    }
}

/*
 * Record with final fields for an entry's index, title, positionMs and durationMs; the constructor
 * takes startPos first and durationMs last, with index and title between.
 */
package app.core;

public final class TimedEntry {
    public final long positionMs;
    public final long durationMs;
    public final int index;
    public final String title;

    public TimedEntry(long startPos, int index, String title, long durationMs) {
        this.positionMs = startPos;
        this.durationMs = durationMs;
        this.index = index;
        this.title = title;
    }
}

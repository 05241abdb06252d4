/*
 * Holds a MediaPeriodKey and a SourceEntry together in two final fields, set once.
 */
package app.core;

public final class SourcePair {
    public final MediaPeriodKey first;
    public final SourceEntry second;

    public SourcePair(MediaPeriodKey first, SourceEntry second) {
        this.first = first;
        this.second = second;
    }
}

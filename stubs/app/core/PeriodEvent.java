package app.core;

// Stand-in for media3's StreamKey as SegmentedTimeline reads it: a period, an adaptation set in it and a
// representation in that, ordered by those three.
public final class PeriodEvent implements Comparable<PeriodEvent> {
    public final int periodIndex;
    public final int adaptationIndex;
    public final int representationIndex;

    public PeriodEvent(int periodIndex, int adaptationIndex, int representationIndex) {
        this.periodIndex = periodIndex;
        this.adaptationIndex = adaptationIndex;
        this.representationIndex = representationIndex;
    }

    @Override
    public int compareTo(PeriodEvent other) {
        int result = periodIndex - other.periodIndex;
        if (result == 0) {
            result = adaptationIndex - other.adaptationIndex;
            if (result == 0) {
                result = representationIndex - other.representationIndex;
            }
        }
        return result;
    }
}

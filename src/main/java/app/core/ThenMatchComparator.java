package app.core;

import java.util.Comparator;

/**
 * A tie-break after TrackMatcher's inner comparator, against the imported entry: 2, candidates that
 * share an artist with it first; 3, those on the same album first; 4, the nearest duration first
 * (an unknown one last).
 */
public final class ThenMatchComparator implements ChainedComparator {
    public final Comparator inner;
    public final ImportItem item;
    public final byte kind;

    public ThenMatchComparator(Comparator inner, ImportItem item, byte kind) {
        this.inner = inner;
        this.item = item;
        this.kind = kind;
    }

    @Override
    public int compare(Object o, Object o2) {
        int compare = inner.compare(o, o2);
        if (compare != 0) {
            return compare;
        }
        Track a = (Track) ((ReceivedValue) o).value;
        Track b = (Track) ((ReceivedValue) o2).value;
        switch (kind) {
            case 2:
                return Integer.compare(TrackMatcher.sharesArtist(item, a) ? 0 : 1, TrackMatcher.sharesArtist(item, b) ? 0 : 1);
            case 3:
                return Integer.compare(TrackMatcher.sameAlbum(item, a) ? 0 : 1, TrackMatcher.sameAlbum(item, b) ? 0 : 1);
            default: {
                Long da = TrackMatcher.durationDiff(item, a);
                Long db = TrackMatcher.durationDiff(item, b);
                return Long.compare(da == null ? Long.MAX_VALUE : da, db == null ? Long.MAX_VALUE : db);
            }
        }
    }
}

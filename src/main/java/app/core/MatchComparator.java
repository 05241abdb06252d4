package app.core;

import java.util.Comparator;

/**
 * TrackMatcher's ranking of indexed candidates (ReceivedValue of a Track), as the left-out
 * CompositeComparator's kinds 2 to 4 rank them: 2, a title the same as the imported entry's
 * (context) first; 3, the context comparator, then songs before other kinds; 4, the context
 * comparator, then the search's own order.
 */
public final class MatchComparator implements Comparator {
    public final Object context;
    public final byte kind;

    public MatchComparator(Object context, byte kind) {
        this.context = context;
        this.kind = kind;
    }

    @Override
    public int compare(Object o, Object o2) {
        ReceivedValue a = (ReceivedValue) o;
        ReceivedValue b = (ReceivedValue) o2;
        switch (kind) {
            case 2: {
                String title = ((ImportItem) context).title;
                return Integer.compare(TrackMatcher.sameTitle(title, ((Track) a.value).title) ? 0 : 1,
                        TrackMatcher.sameTitle(title, ((Track) b.value).title) ? 0 : 1);
            }
            case 3: {
                int compare = ((Comparator) context).compare(o, o2);
                return compare != 0 ? compare : Integer.compare(((Track) a.value).kind == MediaKind.SONG ? 0 : 1,
                        ((Track) b.value).kind == MediaKind.SONG ? 0 : 1);
            }
            default: {
                int compare = ((Comparator) context).compare(o, o2);
                return compare != 0 ? compare : Integer.compare(a.index, b.index);
            }
        }
    }
}

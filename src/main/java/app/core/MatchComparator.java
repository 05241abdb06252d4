package app.core;

/**
 * TrackMatcher's ranking of indexed candidates (ReceivedValue of a Track) under the name it calls:
 * CompositeComparator kinds 2 to 4 (2, a title the same as the imported entry's first; 3, the context
 * comparator, then songs before other kinds; 4, the context comparator, then the search's own order).
 */
public final class MatchComparator extends CompositeComparator {
    public MatchComparator(Object context, byte kind) {
        super(context, kind);
    }
}

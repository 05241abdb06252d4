package app.core;

import java.util.Comparator;

// Stand-in for a comparator that breaks its inner comparator's ties (Kotlin's thenComparator), as CompositeComparator's
// kind 4 types its context: TrackMatcher's ThenMatchComparator is one.
public interface ChainedComparator extends Comparator {
}

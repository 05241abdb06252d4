package app.core;

import java.util.Comparator;

// Stand-in for the comparator CompositeComparator's kind 12 consults before its own tie-break.
public interface PrimaryComparator extends Comparator {
}

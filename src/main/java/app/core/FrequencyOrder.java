package app.core;

import java.util.Comparator;

import kotlin.Pair;
import kotlin.comparisons.ComparisonsKt;

/** Orders EqParser's (frequency, gain) points by ascending frequency (MultiKeyComparator kind 11 on its own). */
public final class FrequencyOrder implements Comparator<Pair> {
    @Override
    public int compare(Pair a, Pair b) {
        return ComparisonsKt.compareValues((Double) a.getFirst(), (Double) b.getFirst());
    }
}

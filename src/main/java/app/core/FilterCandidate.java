package app.core;

/** A candidate a filter predicate is asked about (MultiParser kind 0 accepts every one). */
public interface FilterCandidate {
}

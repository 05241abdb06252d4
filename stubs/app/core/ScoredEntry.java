package app.core;

// Stand-in for an entry a scorer of kind 3 scores.
public interface ScoredEntry {
}

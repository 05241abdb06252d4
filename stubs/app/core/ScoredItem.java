package app.core;

// Stand-in for an item the default scorer scores.
public interface ScoredItem {
}

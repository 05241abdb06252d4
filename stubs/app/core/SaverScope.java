package app.core;

// Stand-in for Compose's SaverScope, which MatchAndMergeFunction's colour saver (kind 0) is handed and does not read;
// PropertyMerger's SaveScope is one that answers whether a value can be saved.
public interface SaverScope {
}

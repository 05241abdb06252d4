package app.core;

// Stand-in for a ranking library's item scorer; callers only hold it by this type.
public interface ItemScorer {
}

package app.core;

/** AnalysisFileCache's companion: the analysis store's Rounder. */
public final class CacheCompanion extends Rounder {
}

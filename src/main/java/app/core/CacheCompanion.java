package app.core;

/** AnalysisFileCache's companion. */
public final class CacheCompanion {
}

package app.core;

/** CachedMediaDataSource's companion object; the data source reads none of its members. */
public final class CacheSourceDefaults {
}

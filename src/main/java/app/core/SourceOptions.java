package app.core;

/**
 * The options a DataSourceFactory is created with.
 */
public final class SourceOptions {
}

package app.core;

/**
 * A request that a DataSourceFactory builds from a RequestInput.
 */
public final class SourceRequest {
}

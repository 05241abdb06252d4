package app.core;

/**
 * A request that a DataSourceFactory builds from a RequestInput: its argument values, in order.
 */
public class SourceRequest extends ValueList {
}

package app.core;

/**
 * The context a DataSourceFactory's transform of a list runs in.
 */
public class TransformContext {
}

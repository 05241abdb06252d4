package app.core;

/**
 * What a DataSourceFactory is asked to build a request from.
 */
public class RequestInput {
}

package app.core;

/**
 * The companion of Version; it holds nothing.
 */
public final class VersionFactory {
}

package app.core;

/**
 * The companion of the database class; it holds nothing.
 */
public final class AetherDatabaseCompanion {
}

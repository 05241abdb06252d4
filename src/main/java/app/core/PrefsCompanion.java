package app.core;

/**
 * The companion of PrefsStore; it holds nothing.
 */
public final class PrefsCompanion {
}

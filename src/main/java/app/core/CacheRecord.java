package app.core;

/**
 * An entry kept in a size-limited TaggedLruMap; its members come with the code that fills it.
 */
public final class CacheRecord {
}

package app.core;

/** A key of a key-value store, compared by identity; callers use only the type. */
public interface EntryKey {
}

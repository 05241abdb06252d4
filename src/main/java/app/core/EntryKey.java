package app.core;

/** A key with a numeric id (KeyedEntry's). */
public interface EntryKey {
    long getId();
}

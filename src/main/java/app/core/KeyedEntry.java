package app.core;

/** An entry under a key (MultiKeyComparator kind 24 orders them by the key's id). */
public class KeyedEntry {
    public final EntryKey key;

    public KeyedEntry(EntryKey key) {
        this.key = key;
    }
}

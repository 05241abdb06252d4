package app.core;

// Stand-in for a record ComputeTask kind 21 copies: a key and a value, copied field by field.
public final class EntryRecord {
    public final Object key;
    public Object value;

    public EntryRecord(Object key, Object value) {
        this.key = key;
        this.value = value;
    }

    public static EntryRecord copy(EntryRecord record) {
        return new EntryRecord(record.key, record.value);
    }
}

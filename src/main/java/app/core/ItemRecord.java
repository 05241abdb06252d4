/*
 * Immutable item record holding an id, label, key, timestamp and payload. The constructor requires
 * a non-empty id and key, while label and payload are stored unchecked.
 */
package app.core;

public final class ItemRecord {

    public final String id;

    public final String label;

    public final String key;

    public final long timestamp;

    public final Object payload;

    public ItemRecord(String id, String label, String key, long createdAt, Object payload) {
        CloseUtil.requireNonEmpty(id);
        CloseUtil.requireNonEmpty(key);
        this.id = id;
        this.label = label;
        this.key = key;
        this.timestamp = createdAt;
        this.payload = payload;
    }
}

package app.core;

/** The key a row's shared bounds are matched by: the stack item's id and the row's key with its instance id. */
public final class SharedKey {
    public final long itemId;
    public final String key;

    public SharedKey(long itemId, String key) {
        this.itemId = itemId;
        this.key = key;
    }

    @Override
    public boolean equals(Object other) {
        return other instanceof SharedKey && ((SharedKey) other).itemId == this.itemId && ((SharedKey) other).key.equals(this.key);
    }

    @Override
    public int hashCode() {
        return Long.hashCode(this.itemId) * 31 + this.key.hashCode();
    }
}

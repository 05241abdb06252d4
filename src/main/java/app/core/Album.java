/*
 * Wraps an album id as a keyed entity whose key is the id with an "album:" prefix; equality and
 * hash use the id alone and ignore the stored key.
 */
package app.core;

/**
 * Opaque entity key for an album.
 */
public final class Album implements KeyedEntity {

    public final String id;
    public final String key;

    public Album(String id) {
        // Calling getClass on id throws NullPointerException for a null id, so hashCode and the
        // key never have to handle null.
        id.getClass();
        this.id = id;
        // The key is built once, so id "42" always yields key "album:42".
        this.key = "album:" + id;
    }

    @Override
    public final boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (!(o instanceof Album)) {
            return false;
        }
        Album other = (Album) o;
        if (!Equality.equalsNullSafe(this.id, other.id)) {
            return false;
        }
        return true;
    }

    @Override
    public final String getKey() {
        return this.key;
    }

    @Override
    public final int hashCode() {
        return this.id.hashCode();
    }

    @Override
    public final String toString() {
        return MessageFormat2.concat("Album(id=", this.id, ")");
    }
}

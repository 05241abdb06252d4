package app.core;

/**
 * A track or playlist id used as a map key.
 */
public final class CacheKey3 {
    public final String id;

    public CacheKey3(String id) {
        id.getClass();
        this.id = id;
    }

    @Override
    public boolean equals(Object obj) {
        return this == obj || (obj instanceof CacheKey3 && this.id.equals(((CacheKey3) obj).id));
    }

    @Override
    public int hashCode() {
        return this.id.hashCode();
    }

    @Override
    public String toString() {
        return this.id;
    }
}

/*
 * Map key that matches an object by reference and a name by value.
 */
package app.core;

public final class IdentityKey {
    public final Object identity;
    public final String name;

    public IdentityKey(Object identity, String name) {
        this.identity = identity;
        this.name = name;
    }

    @Override
    public boolean equals(Object other) {
        if (this == other) return true;
        if (!(other instanceof IdentityKey)) return false;
        IdentityKey that = (IdentityKey) other;
        // Identity objects with equal content but separate instances give different keys; name
        // must be non-null here.
        return identity == that.identity && name.equals(that.name);
    }

    @Override
    public int hashCode() {
        // identityHashCode keeps the hash consistent with the == test in equals.
        return System.identityHashCode(identity) * 31 + name.hashCode();
    }
}

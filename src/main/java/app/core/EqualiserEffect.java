/*
 * Singleton effect descriptor keyed by "equaliser". Every instance equals every other and shares
 * one hash code, so any instance can stand in for INSTANCE as a map or set key.
 */
package app.core;

public final class EqualiserEffect implements EffectDescriptor, KeyedEntity {
    public static final EqualiserEffect INSTANCE = new EqualiserEffect();
    private static final String key = "equaliser";

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof EqualiserEffect)) {
            return false;
        }
        return true;
    }

    @Override
    public final String getKey() {
        return key;
    }

    @Override
    public final int hashCode() {
        // A fixed hash, consistent with equals treating all instances as equal.
        return 1032094280;
    }

    @Override
    public final String toString() {
        return "Equaliser";
    }
}

/*
 * Marker value: every PoliteTag equals every other, all hash to 0, and each prints as Polite.
 */
package app.core;

public final class PoliteTag {
    public PoliteTag() {
    }

    public final boolean equals(Object instance) {
        return instance instanceof PoliteTag;
    }

    public final int hashCode() {
        return Integer.hashCode(0);
    }

    public final String toString() {
        return "Polite";
    }
}

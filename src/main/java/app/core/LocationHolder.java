/*
 * Wraps a mutable int location; hasLocation is false only when it equals the unset sentinel, and
 * toString appends the raw number.
 */
package app.core;

public final class LocationHolder {
    // Integer.MIN_VALUE marks an unset location
    public int location;

    public LocationHolder(int location) {
        this.location = location;
    }

    public final boolean hasLocation() {
        return this.location != Integer.MIN_VALUE;
    }

    @Override
    public final String toString() {
        return super.toString() + "{ location = " + this.location + " }";
    }
}

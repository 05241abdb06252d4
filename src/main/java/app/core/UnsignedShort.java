/*
 * Wraps a short read as unsigned, 0 to 65535. Ordering and text use the value masked with 0xFFFF,
 * while equals and hashCode use the raw short.
 */
package app.core;

public final class UnsignedShort implements Comparable {
    public final short value;

    public UnsignedShort(short value) {
        this.value = value;
    }

    @Override
    public final int compareTo(Object other) {
        // Example: (short) -1 masks to 65535, so it compares above 1 and prints "65535". A
        // non-UnsignedShort argument throws ClassCastException.
        return LayoutHelper.compareInts(this.value & 0xFFFF, ((UnsignedShort) other).value & 0xFFFF);
    }

    @Override
    public final boolean equals(Object obj) {
        return obj instanceof UnsignedShort && ((UnsignedShort) obj).value == this.value;
    }

    @Override
    public final int hashCode() {
        return Short.hashCode(this.value);
    }

    @Override
    public final String toString() {
        return String.valueOf(this.value & 0xFFFF);
    }
}

/*
 * Wraps a byte so that ordering and text treat it as 0–255, while equality and hashing use the raw
 * byte.
 */
package app.core;

// Byte value compared and printed as unsigned (0–255).
public final class UnsignedByte implements Comparable {

    public final byte value;

    public UnsignedByte(byte value) {
        this.value = value;
    }

    @Override
    public final int compareTo(Object other) {
        byte otherValue = ((UnsignedByte) other).value;
        // Masking with 255 makes (byte) -1 compare as 255, above 127, rather than below 0.
        return LayoutHelper.compareInts(this.value & 255, otherValue & 255);
    }

    @Override
    public final boolean equals(Object other) {
        if (other instanceof UnsignedByte) {
            return this.value == ((UnsignedByte) other).value;
        }
        return false;
    }

    @Override
    public final int hashCode() {
        return Byte.hashCode(this.value);
    }

    @Override
    public final String toString() {
        // For example, (byte) -128 prints as 128.
        return String.valueOf(this.value & 255);
    }
}

/*
 * An immutable pair of longs with value equality.
 */
package app.core;

public final class LongPair {
    public final long first;
    public final long second;

    public LongPair(long first, long second) {
        this.first = first;
        this.second = second;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof LongPair)) {
            return false;
        }
        LongPair longPair = (LongPair) obj;
        return this.first == longPair.first && this.second == longPair.second;
    }

    @Override
    public final int hashCode() {
        // Each long is cut to its low 32 bits, so pairs that differ only in high bits collide. For
        // example, first values of 1L<<32 and 0 hash alike. Equal pairs still always hash alike.
        return (((int) this.first) * 31) + ((int) this.second);
    }
}

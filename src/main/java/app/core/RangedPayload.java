/*
 * Immutable holder that pairs a payload with an index and start and end ints; the constructor
 * takes the payload first, ahead of the index.
 */
package app.core;

public final class RangedPayload {
    public final int index;
    public final Object payload;
    public final int start;
    public final int end;

    public RangedPayload(Object payload, int index, int start, int end) {
        this.index = index;
        this.payload = payload;
        this.start = start;
        this.end = end;
    }
}

package a.o;

import java.util.Arrays;

/**
 * A track's sample table: b samples, each with its byte offset (c), time in microseconds (f, in
 * order) and flags, where bit 1 marks a sync sample that decoding can start from.
 */
public final class TrackSampleTable {
    public final int b;
    public final long[] c;
    public final long[] f;
    public final int[] flags;

    public TrackSampleTable(long[] offsets, long[] timestampsUs, int[] flags) {
        this.b = offsets.length;
        this.c = offsets;
        this.f = timestampsUs;
        this.flags = flags;
    }

    /** The index of the last sync sample at or before timeUs, or -1. */
    public int a(long timeUs) {
        int index = Arrays.binarySearch(f, timeUs);
        if (index < 0) {
            index = -index - 2;
        } else {
            while (index + 1 < b && f[index + 1] == timeUs) {
                index++;
            }
        }
        for (int i = index; i >= 0; i--) {
            if ((flags[i] & 1) != 0) {
                return i;
            }
        }
        return -1;
    }

    /** The index of the first sync sample at or after timeUs, or -1. */
    public int b(long timeUs) {
        int index = Arrays.binarySearch(f, timeUs);
        if (index < 0) {
            index = -index - 1;
        } else {
            while (index > 0 && f[index - 1] == timeUs) {
                index--;
            }
        }
        for (int i = index; i < b; i++) {
            if ((flags[i] & 1) != 0) {
                return i;
            }
        }
        return -1;
    }
}

package app.core;

import android.os.Build;

/** The sums the media pieces share: percentages, time units and searches in sorted tables. */
public final class Ratios {
    /** The device, read once when the media classes first load. */
    public static final String LABEL = Build.DEVICE + ", " + Build.MODEL + ", " + Build.MANUFACTURER + ", " + Build.VERSION.SDK_INT;

    private Ratios() {
    }

    /** part as a percentage of whole (50 of 200 is 25). */
    public static float of(long part, long whole) {
        return part * 100f / whole;
    }

    /** Microseconds to milliseconds; an unset time (Long.MIN_VALUE + 1) stays unset. */
    public static long toMillis(long timeUs) {
        return timeUs == -9223372036854775807L ? timeUs : timeUs / 1000;
    }

    /** How long units samples last at sampleRate, in microseconds. */
    public static long toDurationUs(int sampleRate, long units) {
        return units * 1_000_000L / sampleRate;
    }

    /**
     * The index of the last entry at or below value in the ascending array (the last equal one
     * when inclusive, else the one before the first equal one); 0 when every entry is above it.
     */
    public static int binarySearchFloor(long[] array, long value, boolean inclusive) {
        int low = 0;
        int high = array.length - 1;
        int found = -1;
        while (low <= high) {
            int mid = (low + high) >>> 1;
            if (array[mid] < value || (inclusive && array[mid] == value)) {
                found = mid;
                low = mid + 1;
            } else {
                high = mid - 1;
            }
        }
        return Math.max(found, 0);
    }
}

/*
 * Pairs a DataSpec with a timestamp and orders entries by timestamp alone, so entries with equal
 * timestamps compare as 0 whatever their DataSpecs.
 */
package app.core;

import androidx.media3.datasource.DataSpec;

public final class TimedEntry2 implements Comparable {
    public final DataSpec item;
    public final long timestamp;

    public TimedEntry2(long j, DataSpec item) {
        this.timestamp = j;
        this.item = item;
    }

    @Override
    public final int compareTo(Object obj) {
        return Long.compare(this.timestamp, ((TimedEntry2) obj).timestamp);
    }
}

/*
 * Tracks a stream of timestamps, takes the first interval as reference, sums the intervals that
 * stay close to it, and flags deviating ones in a 15-slot ring indexed by beat count modulo 15. A
 * later in-range interval landing on a flagged slot clears it, so outlierCount always equals the
 * number of flagged slots.
 */
package app.core;

import java.util.Arrays;

public final class TempoEstimator {
    public final boolean[] recentOutliers = new boolean[15];
    public long firstTimestamp;
    public long lastTimestamp;
    public long lastInterval;
    public long beatCount;
    public long intervalSum;
    public long intervalCount;
    public int outlierCount;

    public final boolean isStable() {
        // Needs at least 16 timestamps and no flagged slot; for example 16 evenly spaced
        // timestamps give beatCount 16 and outlierCount 0.
        return this.beatCount > 15 && this.outlierCount == 0;
    }

    public final void addTimestamp(long timestamp) {
        long count = this.beatCount;
        if (count == 0) {
            this.firstTimestamp = timestamp;
        } else if (count == 1) {
            long longInterval = timestamp - this.firstTimestamp;
            this.lastInterval = longInterval;
            this.intervalSum = longInterval;
            this.intervalCount = 1L;
        } else {
            long tempInterval = timestamp - this.lastTimestamp;
            // The third timestamp (count 2) uses slot 2; the seventeenth (count 16) reuses slot 1.
            int segment = (int) (count % 15);
            boolean[] recentOutliers = this.recentOutliers;
            // Intervals deviating from the first one by more than 1000000 are marked as outliers
            // in a ring of 15 slots.
            if (Math.abs(tempInterval - this.lastInterval) <= 1000000) {
                this.intervalCount = this.intervalCount + 1;
                this.intervalSum = intervalSum + tempInterval;
                if (recentOutliers[segment]) {
                    recentOutliers[segment] = false;
                    this.outlierCount--;
                }
            } else if (!recentOutliers[segment]) {
                recentOutliers[segment] = true;
                this.outlierCount++;
            }
        }
        this.beatCount = beatCount + 1;
        this.lastTimestamp = timestamp;
    }

    /**
     * firstTimestamp, lastTimestamp and lastInterval are not cleared, but with beatCount back at 0
     * the next two calls overwrite them.
     */
    public final void reset() {
        this.beatCount = 0L;
        this.intervalCount = 0L;
        this.intervalSum = 0L;
        this.outlierCount = 0;
        Arrays.fill(this.recentOutliers, false);
    }
}

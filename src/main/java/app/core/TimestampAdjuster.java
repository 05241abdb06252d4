package app.core;

/**
 * Maps a stream's own 90 kHz timestamps (33 bits, wrapping about every 26.5 hours) onto playback
 * time: the first sample adjusted maps to firstSampleTimestampUs, and later ones keep their
 * distance from it across wraps. PsExtractor reads its PES and SCR timestamps through one; the
 * other readers here only hand it on.
 */
public final class TimestampAdjuster {
    private static final long UNSET = -9223372036854775807L;
    private static final long WRAP = 1L << 33;

    /** The playback time the first adjusted sample maps to, or the unset time for none. */
    public long firstSampleTimestampUs;
    private long offsetUs = UNSET;
    private long lastTimestamp = UNSET;
    private long lastAdjustedTimeUs = UNSET;

    public TimestampAdjuster(long firstSampleTimestampUs) {
        this.firstSampleTimestampUs = firstSampleTimestampUs;
    }

    /** The timestamp (90 kHz) in playback time, taken across the wrap that puts it nearest the last one. */
    public long adjustTimestamp(long timestamp) {
        if (timestamp == UNSET) {
            return UNSET;
        }
        if (lastTimestamp != UNSET) {
            timestamp += Math.round((double) (lastTimestamp - timestamp) / WRAP) * WRAP;
        }
        return adjust(timestamp);
    }

    /** As adjustTimestamp, but taken across the wraps that put it at or after the last one. */
    public long adjustTimestampGreaterThanPrevious(long timestamp) {
        if (timestamp == UNSET) {
            return UNSET;
        }
        if (lastTimestamp != UNSET && timestamp < lastTimestamp) {
            timestamp += (lastTimestamp - timestamp + WRAP - 1) / WRAP * WRAP;
        }
        return adjust(timestamp);
    }

    private synchronized long adjust(long timestamp) {
        lastTimestamp = timestamp;
        long timeUs = timestamp * 100 / 9;
        if (offsetUs == UNSET) {
            offsetUs = firstSampleTimestampUs == UNSET ? 0 : firstSampleTimestampUs - timeUs;
        }
        lastAdjustedTimeUs = timeUs + offsetUs;
        return lastAdjustedTimeUs;
    }

    /** The playback time of the last sample adjusted, or the unset time before the first. */
    public synchronized long getLastAdjustedTimeUs() {
        return lastAdjustedTimeUs;
    }

    /** Starts over: the next sample adjusted maps to firstSampleTimestampUs. */
    public synchronized void reset(long firstSampleTimestampUs) {
        this.firstSampleTimestampUs = firstSampleTimestampUs;
        offsetUs = UNSET;
        lastTimestamp = UNSET;
        lastAdjustedTimeUs = UNSET;
    }
}

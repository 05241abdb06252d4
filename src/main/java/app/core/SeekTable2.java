/*
 * Seek map built from two parallel arrays, media times in microseconds and the byte positions
 * matching them. Both lookups use Ratios.binarySearchFloor on one array and read the other array
 * at the same index, so the arrays must be the same length and each sorted in ascending order. It
 * reports itself as always seekable. The average bitrate is computed once, from the byte span and
 * the duration.
 */
package app.core;

public final class SeekTable2 implements PositionSeeker {
    public final int averageBitrate;
    public final long durationUs;
    public final long dataEndPosition;
    public final long[] timesUs;
    public final long[] positions;

    public SeekTable2(long[] timesUs, long[] offsets, long durationUs,
                      long startPosition, long dataEndPosition) {
        this.timesUs = timesUs;
        this.positions = offsets;
        this.durationUs = durationUs;
        this.dataEndPosition = dataEndPosition;
        // The byte span runs from startPosition to dataEndPosition, so the bitrate counts only the
        // region the table covers.
        this.averageBitrate = Launcher.computeBitrate(
                dataEndPosition - startPosition,
                durationUs
        );
    }

    @Override
    public final boolean isSeekable() {
        return true;
    }

    @Override
    public final long getTimeUs(long position) {
        // The index found in positions is used to read the time of the same entry.
        int i = Ratios.binarySearchFloor(this.positions, position, true);
        return this.timesUs[i];
    }

    @Override
    public final long getDataEnd() {
        return this.dataEndPosition;
    }

    @Override
    public final SeekPair getSeekPoints(long timeUs) {
        int i = Ratios.binarySearchFloor(this.timesUs, timeUs, true);
        long longValue = this.timesUs[i];
        long longValue2 = this.positions[i];
        SeekEntry seekEntry = new SeekEntry(longValue, longValue2);
        // One seek point is returned twice when the found entry is already at or past the target
        // time, or when it is the last entry and has no next one. Example: timesUs {0, 1000,
        // 2000}, target 1500, found i = 1: 1000 is before 1500 and i is not last, so the pair is
        // entries 1 and 2.
        if (longValue >= timeUs || i == this.timesUs.length - 1) {
            return new SeekPair(seekEntry, seekEntry);
        }
        SeekEntry nextEntry = new SeekEntry(this.timesUs[i + 1], this.positions[i + 1]);
        return new SeekPair(seekEntry, nextEntry);
    }

    @Override
    public final int getAverageBitrate() {
        return this.averageBitrate;
    }

    @Override
    public final long getDurationUs() {
        return this.durationUs;
    }
}

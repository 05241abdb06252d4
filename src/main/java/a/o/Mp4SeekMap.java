/*
 * Answers seek requests over per-track sample tables. For a target time it takes a sample index
 * from the primary track, or none when the index is -1, then lowers the byte offset to the
 * smallest one any other track needs at that time, so reading from the returned offset reaches
 * every track's sample. It may also return a second, later candidate point built the same way. The
 * map is always seekable and reports the duration given at construction.
 */
package a.o;

public final class Mp4SeekMap implements StreamSeekMap {
    public final long a_3;
    public final int c;
    public final Mp4SeekTrack[] b;

    public Mp4SeekMap(long durationUs, Mp4SeekTrack[] tracks, int primaryTrackIndex) {
        this.a_3 = durationUs;
        this.b = tracks;
        this.c = primaryTrackIndex;
    }

    @Override
    public final boolean c() {
        return true;
    }

    @Override
    public final SeekPoints e(long timeUs) {
        long secondOffset;
        long secondTimeUs;
        long firstOffset;
        Mp4SeekTrack[] tracks = this.b;
        int length = tracks.length;
        SeekPoint startPoint = SeekPoint.c;
        // With no tracks, both seek points are SeekPoint.c.
        if (length == 0) {
            return new SeekPoints(startPoint, startPoint);
        }
        int primaryIndex = this.c;
        // Index -1 means no primary track: the time stays the requested one, and the first offset
        // starts at Long.MAX_VALUE so that the Math.min over the other tracks picks their smallest
        // offset.
        if (primaryIndex != -1) {
            TrackSampleTable sampleTable = tracks[primaryIndex].b;
            // a(timeUs) is tried first and b(timeUs) is the fallback; -1 from both means no usable
            // sample.
            int syncIndex = sampleTable.a(timeUs);
            if (syncIndex == -1) {
                syncIndex = sampleTable.b(timeUs);
            }
            long[] offsets = sampleTable.c;
            long[] timestamps = sampleTable.f;
            if (syncIndex == -1) {
                return new SeekPoints(startPoint, startPoint);
            }
            long firstTimeUs = timestamps[syncIndex];
            firstOffset = offsets[syncIndex];
            // A second point is sought only when the found sample lies before the target and is
            // not the last index (field b minus one), and b(timeUs) must return a different index.
            // Every branch then moves timeUs to the primary sample's time, so the other tracks are
            // looked up at that time.
            if (firstTimeUs < timeUs && syncIndex < sampleTable.b - 1) {
                int secondIndex = sampleTable.b(timeUs);
                if (secondIndex != -1 && secondIndex != syncIndex) {
                    secondTimeUs = timestamps[secondIndex];
                    secondOffset = offsets[secondIndex];
                    timeUs = firstTimeUs;
                } else {
                    // This value marks "no second time", with offset -1; both the loop and the
                    // final return test for it.
                    secondTimeUs = -9223372036854775807L;
                    secondOffset = -1;
                    timeUs = firstTimeUs;
                }
            } else {
                secondTimeUs = -9223372036854775807L;
                secondOffset = -1;
                timeUs = firstTimeUs;
            }
        } else {
            secondOffset = -1;
            secondTimeUs = -9223372036854775807L;
            firstOffset = Long.MAX_VALUE;
        }
        // Example: the primary sample is at offset 5000 and another track's matching sample is at
        // 4200, so firstOffset becomes 4200.
        for (int i = 0; i < tracks.length; i++) {
            if (i != primaryIndex) {
                TrackSampleTable sampleTable = tracks[i].b;
                long[] offsets = sampleTable.c;
                int firstIndex = sampleTable.a(timeUs);
                if (firstIndex == -1) {
                    firstIndex = sampleTable.b(timeUs);
                }
                if (firstIndex != -1) {
                    firstOffset = Math.min(offsets[firstIndex], firstOffset);
                }
                // secondOffset already holds the primary's second offset here and is lowered in
                // the same way.
                if (secondTimeUs != -9223372036854775807L) {
                    int secondIndex = sampleTable.a(secondTimeUs);
                    if (secondIndex == -1) {
                        secondIndex = sampleTable.b(secondTimeUs);
                    }
                    if (secondIndex != -1) {
                        secondOffset = Math.min(offsets[secondIndex], secondOffset);
                    }
                }
            }
        }
        SeekPoint firstPoint = new SeekPoint(timeUs, firstOffset);
        // When there is no second time, both points are the same SeekPoint.
        return secondTimeUs == -9223372036854775807L ? new SeekPoints(firstPoint, firstPoint) : new SeekPoints(firstPoint, new SeekPoint(secondTimeUs, secondOffset));
    }

    @Override
    public final long g() {
        return this.a_3;
    }
}

/*
 * Adaptive track selection that chooses one format of a track group from a bandwidth estimate.
 * getAllocatedBandwidth turns the meter's estimate into a usable bitrate, and determineIdealIndex
 * maps that bitrate to a format index. updateSelectedTrack holds back a switch depending on the
 * buffered duration, and evaluateQueueSize decides how many queued chunks to keep.
 * lastSwitchTimeMs and lastSelected limit queue evaluation to once per second; reset clears both,
 * while onPlaybackReset clears only lastSelected.
 */
package app.core;

import android.os.SystemClock;

import java.util.ArrayList;
import java.util.List;

// -9223372036854775807L marks an unset time throughout this class
public final class BandwidthTrackSelection extends TrackSelectionBase {
    public final BandwidthMeter bandwidthMeter;
    public final long minDurationForQualityIncreaseUs;
    public final long maxDurationForQualityDecreaseUs;
    public final long minDurationToRetainAfterDiscardUs;
    public final short maxVideoWidth;
    public final short maxVideoHeight;
    public final float bandwidthFraction;
    public final float bandwidthFractionDown;
    /**
     * Checkpoints of (first, second) pairs through which getAllocatedBandwidth interpolates; an
     * empty list turns the mapping off.
     */
    public final DefaultTag effectiveBitrates;
    public final TimeSource clock;
    public float playbackSpeed;
    public int selectedIndex;
    /**
     * Is 0 until the first updateSelectedTrack and 1 after it. It becomes 3 after a switch, and
     * otherwise takes the flags of the last queued chunk.
     */
    public int selectionReason;
    public long lastSwitchTimeMs;
    public LoadRequest lastSelected;

    public BandwidthTrackSelection(TrackGroupInfo trackGroup, int[] tracks, BandwidthMeter bandwidthMeter, DefaultTag checkpoints) {
        super(0, trackGroup, tracks);
        this.bandwidthMeter = bandwidthMeter;
        this.minDurationForQualityIncreaseUs = 10000000L;
        this.maxDurationForQualityDecreaseUs = 25000000L;
        this.minDurationToRetainAfterDiscardUs = 25000000L;
        // Chunks are discarded for re-buffering only when their known width and height are within
        // these limits.
        this.maxVideoWidth = (short) 1279;
        this.maxVideoHeight = (short) 719;
        this.bandwidthFraction = 0.7F;
        this.bandwidthFractionDown = 0.75F;
        this.effectiveBitrates = DefaultTag.copyOf(checkpoints);
        this.clock = SystemTimeSource.INSTANCE;
        this.playbackSpeed = 1.0F;
        this.selectionReason = 0;
        this.lastSwitchTimeMs = -9223372036854775807L;
    }

    /**
     * Adds to each non-null builder a pair of (sum of all allocations, allocation at that
     * builder's index). For allocations {100, 300}, both builders get the total 400, the first
     * with 100 and the second with 300. allocations needs at least as many entries as builders.
     */
    public static void computeNonNullAllocationDurationMs(ArrayList builders, long[] allocations) {
        long total = 0L;
        int index = 0;
        for (int i = 0; i < allocations.length; i++) {
            total += allocations[i];
        }

        for (; index < builders.size(); index++) {
            ImmutableListBuilder builder = (ImmutableListBuilder) builders.get(index);
            if (builder != null) {
                builder.addElement(new LongPair(total, allocations[index]));
            }
        }
    }

    /**
     * Gives the last queued chunk's intervalMillis minus its timeoutMillis; for example, 2,000,000
     * and 6,000,000 give 4,000,000. The result is unset when the queue is empty or either time is
     * unset.
     */
    public static long computeDurationUs(List queue) {
        if (!queue.isEmpty()) {
            LoadRequest last = (LoadRequest) ListUtils.last(queue);
            long start = last.timeoutMillis;
            if (start != -9223372036854775807L) {
                long end = last.intervalMillis;
                if (end != -9223372036854775807L) {
                    return end - start;
                }
            }
        }

        return -9223372036854775807L;
    }

    @Override
    public final int getSelectedIndex() {
        return this.selectedIndex;
    }

    @Override
    public final void reset() {
        this.lastSwitchTimeMs = -9223372036854775807L;
        this.lastSelected = null;
    }

    @Override
    public final int evaluateQueueSize(long playbackPositionUs, List queue) {
        // Only checks that the clock is non-null; the time itself is read straight from
        // SystemClock.
        this.clock.getClass();
        long elapsedRealtime = SystemClock.elapsedRealtime();
        long lastSwitch = this.lastSwitchTimeMs;
        // Within 1000 ms of the last evaluation, and with the queue's last chunk unchanged, the
        // whole queue is kept without evaluating it again.
        if (lastSwitch != -9223372036854775807L && elapsedRealtime - lastSwitch < 1000L
                && (queue.isEmpty() || ((LoadRequest) ListUtils.last(queue)).equals(this.lastSelected))) {
            return queue.size();
        }

        this.lastSwitchTimeMs = elapsedRealtime;
        this.lastSelected = queue.isEmpty() ? null : (LoadRequest) ListUtils.last(queue);

        if (queue.isEmpty()) {
            return 0;
        }

        int size = queue.size();
        // How far ahead of the playback position the last chunk starts, scaled by playback speed.
        // Discarding is considered only once this reaches the 25 s retain limit.
        long lastChunkOffset = ((LoadRequest) queue.get(size - 1)).timeoutMillis - playbackPositionUs;
        long bufferedBeforeLast = DurationUtils.scaleDuration(this.playbackSpeed, lastChunkOffset);
        long minRetain = this.minDurationToRetainAfterDiscardUs;
        if (bufferedBeforeLast >= minRetain) {
            computeDurationUs(queue);
            int idealIndex = this.determineIdealIndex(elapsedRealtime, this.getAllocatedBandwidth());
            Format idealFormat = this.formats[idealIndex];

            // Finds the first chunk that starts at least the retain limit ahead and has both a
            // lower bitrate and a lower height than the ideal format. Its dimensions must also be
            // known and within the size limits. That chunk's index becomes the new queue size.
            for (int index = 0; index < size; index++) {
                LoadRequest chunk = (LoadRequest) queue.get(index);
                Format format = chunk.scheduler;
                long chunkOffset = chunk.timeoutMillis - playbackPositionUs;
                if (DurationUtils.scaleDuration(this.playbackSpeed, chunkOffset) >= minRetain && format.bitrate < idealFormat.bitrate) {
                    int height = format.height;
                    if (height != -1 && height <= this.maxVideoHeight) {
                        int width = format.width;
                        if (width != -1 && width <= this.maxVideoWidth && height < idealFormat.height) {
                            return index;
                        }
                    }
                }
            }
        }

        return size;
    }

    @Override
    public final void onPlaybackReset() {
        this.lastSelected = null;
    }

    @Override
    public final int getSelectionReason() {
        return this.selectionReason;
    }

    @Override
    public final void updateSelectedTrack(long playbackPositionUs, long bufferedDurationUs, long availableDurationUs, List queue, ChunkIterator[] iterators) {
        this.clock.getClass();
        long elapsedRealtime = SystemClock.elapsedRealtime();
        int current = this.selectedIndex;
        long chunkDuration;
        // The chunk duration comes from the selected track's iterator if it has a next chunk.
        // Otherwise it comes from the first iterator that has one, and failing that from the last
        // queued chunk.
        if (current < iterators.length && iterators[current].next()) {
            ChunkIterator iterator = iterators[this.selectedIndex];
            chunkDuration = iterator.startTimeUs() - iterator.endTimeUs();
        } else {
            int index = 0;
            while (true) {
                if (index >= iterators.length) {
                    chunkDuration = computeDurationUs(queue);
                    break;
                }
                ChunkIterator iterator = iterators[index];
                if (iterator.next()) {
                    chunkDuration = iterator.startTimeUs() - iterator.endTimeUs();
                    break;
                }
                index++;
            }
        }

        long allocatedBandwidth = this.getAllocatedBandwidth();
        int reason = this.selectionReason;
        // The first call takes the ideal index outright, with no hold-back.
        if (reason == 0) {
            this.selectionReason = 1;
            this.selectedIndex = this.determineIdealIndex(elapsedRealtime, allocatedBandwidth);
            return;
        }

        int previousIndex = this.selectedIndex;
        int queueIndex;
        if (queue.isEmpty()) {
            queueIndex = -1;
        } else {
            queueIndex = indexOf(((LoadRequest) ListUtils.last(queue)).scheduler);
        }

        // When the last queued chunk's format belongs to this group, that format, not
        // selectedIndex, is the baseline for switching, and its flags become the reason kept.
        if (queueIndex != -1) {
            reason = ((LoadRequest) ListUtils.last(queue)).flags;
            previousIndex = queueIndex;
        }

        int idealIndex = this.determineIdealIndex(elapsedRealtime, allocatedBandwidth);
        if (idealIndex != previousIndex && !this.isExcluded(previousIndex, elapsedRealtime)) {
            long minIncrease = this.minDurationForQualityIncreaseUs;
            // The threshold is 0.75 of the available duration minus the chunk duration, capped at
            // 10 s. For example, 20,000,000 available with a 4,000,000 chunk gives 12,000,000, so
            // 10,000,000 is used.
            long minDuration = availableDurationUs != -9223372036854775807L
                    ? Math.min((long) ((chunkDuration != -9223372036854775807L ? availableDurationUs - chunkDuration : availableDurationUs) * this.bandwidthFractionDown), minIncrease)
                    : minIncrease;
            // A move to a lower index is held back while the buffer is under that threshold. A
            // move to a higher index is held back once 25 s is buffered. Neither rule applies when
            // the baseline index is excluded.
            if (idealIndex < previousIndex && bufferedDurationUs < minDuration
                    || idealIndex > previousIndex && bufferedDurationUs >= this.maxDurationForQualityDecreaseUs) {
                idealIndex = previousIndex;
            }
        }

        this.selectionReason = idealIndex != previousIndex ? 3 : reason;
        this.selectedIndex = idealIndex;
    }

    @Override
    public final void setPlaybackSpeed(float speed) {
        this.playbackSpeed = speed;
    }

    @Override
    public final Object getSelectionData() {
        return null;
    }

    /**
     * Scans upward and returns the first index that is not excluded at nowMs and whose bitrate
     * fits. If none fits, it returns the last non-excluded index, or 0 if every index is excluded.
     * Passing Long.MIN_VALUE as nowMs skips the exclusion check.
     */
    public final int determineIdealIndex(long nowMs, long bitrate) {
        int lowestAllowedIndex = 0;

        for (int index = 0; index < this.length; index++) {
            if (nowMs == Long.MIN_VALUE || !this.isExcluded(index, nowMs)) {
                if (this.formats[index].bitrate <= bitrate) {
                    return index;
                }
                lowestAllowedIndex = index;
            }
        }

        return lowestAllowedIndex;
    }

    public final long getAllocatedBandwidth() {
        // The bitrate estimate times 0.7, divided by playback speed; an estimate of 1,000,000 at
        // speed 2.0 gives 350,000.
        long cautiousBandwidth = (long) ((long) (this.bandwidthMeter.getBitrateEstimate() * this.bandwidthFraction) / this.playbackSpeed);
        DefaultTag checkpoints = this.effectiveBitrates;
        if (checkpoints.isEmpty()) {
            return cautiousBandwidth;
        }

        int index;
        // Stops at the first checkpoint after index 0 whose first value reaches the bandwidth, or
        // at the last checkpoint. Both index - 1 and index are read, so a non-empty list needs at
        // least two checkpoints.
        for (index = 1; index < checkpoints.size() - 1 && ((LongPair) checkpoints.get(index)).first < cautiousBandwidth; index++) {
        }

        LongPair previous = (LongPair) checkpoints.get(index - 1);
        LongPair next = (LongPair) checkpoints.get(index);
        long previousTotal = previous.first;
        float fraction = (float) (cautiousBandwidth - previousTotal) / (next.first - previousTotal);
        long previousAllocated = previous.second;
        // Interpolates linearly between the second values. With (0, 0) and (1,000,000, 800,000), a
        // bandwidth of 700,000 gives fraction 0.7 and returns 560,000. Bandwidth beyond the last
        // checkpoint extrapolates.
        return previousAllocated + (long) (fraction * (next.second - previousAllocated));
    }
}

/*
 * Snapshot of playback timing for one event. It holds the wall-clock time, the current and
 * previous timeline, window, period and position, and the total buffered duration. Every field is
 * final and set once in the constructor. equals and hashCode both cover all ten fields, so two
 * snapshots match only when every field matches. This lets snapshots be compared or used as hash
 * keys by value.
 */
package app.core;

import java.util.Objects;

public final class PlaybackEventTime {
    public final long previousPositionMs;
    public final PlaybackTimeline previousTimeline;
    public final long totalBufferedDurationMs;
    public final long realtimeMs;
    public final PlaybackTimeline timeline;
    public final MediaPeriodKey previousMediaPeriodId;
    public final int windowIndex;
    public final int previousWindowIndex;
    public final MediaPeriodKey mediaPeriodId;
    public final long eventPositionMs;

    public PlaybackEventTime(long realtimeMs, PlaybackTimeline timeline, int windowIndex, MediaPeriodKey mediaPeriodId, long eventPositionMs, PlaybackTimeline previousTimeline, int previousWindowIndex, MediaPeriodKey previousMediaPeriodId, long previousPositionMs, long totalBufferedDurationMs) {
        this.realtimeMs = realtimeMs;
        this.timeline = timeline;
        this.windowIndex = windowIndex;
        this.mediaPeriodId = mediaPeriodId;
        this.eventPositionMs = eventPositionMs;
        this.previousTimeline = previousTimeline;
        this.previousWindowIndex = previousWindowIndex;
        this.previousMediaPeriodId = previousMediaPeriodId;
        this.previousPositionMs = previousPositionMs;
        this.totalBufferedDurationMs = totalBufferedDurationMs;
    }

    @Override
    public final boolean equals(Object other) {
        boolean returnTrue = true;

        if (this != other) {
            // The exact class check, together with the class being final, means only another
            // PlaybackEventTime can be equal, and null returns false.
            if (other != null && PlaybackEventTime.class == other.getClass()) {
                PlaybackEventTime eventTime = (PlaybackEventTime) other;

                long otherRealtime = eventTime.realtimeMs;
                long currentRealtime = this.realtimeMs;
                // The six primitive fields are compared first, so a mismatch there returns before
                // any object equals call runs.
                if (currentRealtime != otherRealtime) {
                    return false;
                }

                int thisWindowIndex = this.windowIndex;
                int thatWindowIndex = eventTime.windowIndex;
                if (thisWindowIndex != thatWindowIndex) {
                    return false;
                }

                long eventPosition = this.eventPositionMs;
                long thatEventPosition = eventTime.eventPositionMs;
                if (eventPosition != thatEventPosition) {
                    return false;
                }

                int previousWindowIndex = this.previousWindowIndex;
                int thatPreviousWindowIndex = eventTime.previousWindowIndex;
                if (previousWindowIndex != thatPreviousWindowIndex) {
                    return false;
                }

                long previousPosition = this.previousPositionMs;
                long thatPreviousPosition = eventTime.previousPositionMs;
                if (previousPosition != thatPreviousPosition) {
                    return false;
                }

                long totalBuffered = this.totalBufferedDurationMs;
                long thatTotalBuffered = eventTime.totalBufferedDurationMs;
                if (totalBuffered != thatTotalBuffered) {
                    return false;
                }

                PlaybackTimeline thisTimeline = this.timeline;
                PlaybackTimeline thatTimeline = eventTime.timeline;
                // timeline is compared with its own equals, so this.timeline must be non-null. The
                // other three object fields go through Objects.equals, which treats two nulls as
                // equal.
                if (!thisTimeline.equals(thatTimeline)) {
                    return false;
                }

                MediaPeriodKey thisMediaPeriod = this.mediaPeriodId;
                MediaPeriodKey thatMediaPeriod = eventTime.mediaPeriodId;
                if (!Objects.equals(thisMediaPeriod, thatMediaPeriod)) {
                    return false;
                }

                PlaybackTimeline thisPreviousTimeline = this.previousTimeline;
                PlaybackTimeline thatPreviousTimeline = eventTime.previousTimeline;
                if (!Objects.equals(thisPreviousTimeline, thatPreviousTimeline)) {
                    return false;
                }

                MediaPeriodKey thisPreviousMediaPeriod = this.previousMediaPeriodId;
                MediaPeriodKey thatPreviousMediaPeriod = eventTime.previousMediaPeriodId;
                if (!Objects.equals(thisPreviousMediaPeriod, thatPreviousMediaPeriod)) {
                    return false;
                }
                return returnTrue;
            }
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        // The primitives are boxed so they can go into the Object array passed to Objects.hash.
        Integer previousWindowWrapper = this.previousWindowIndex;
        Integer windowIndexWrapper = this.windowIndex;

        Long previousPositionWrapper = this.previousPositionMs;
        Long realtimeWrapper = this.realtimeMs;
        Long eventPositionWrapper = this.eventPositionMs;
        Long totalBufferedWrapper = this.totalBufferedDurationMs;

        // The array holds the same ten fields that equals checks, so equal snapshots give equal
        // hashes. Objects.hash accepts null entries.
        Object[] fields = new Object[10];
        fields[0] = realtimeWrapper;
        fields[1] = this.timeline;
        fields[2] = windowIndexWrapper;
        fields[3] = this.mediaPeriodId;
        fields[4] = eventPositionWrapper;
        fields[5] = this.previousTimeline;
        fields[6] = previousWindowWrapper;
        fields[7] = this.previousMediaPeriodId;
        fields[8] = previousPositionWrapper;
        fields[9] = totalBufferedWrapper;

        return Objects.hash(fields);
    }
}

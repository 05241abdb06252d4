package app.core;

import java.util.Arrays;
import java.util.List;

// Stand-in for media3's BaseTrackSelection under the name BandwidthTrackSelection gives it: the chosen tracks of one
// group, their formats from the highest bitrate down, and the time until which each is excluded; the selection
// itself (which track, why, how much of the queue to keep) is the subclass's.
public abstract class TrackSelectionBase {
    public final TrackGroupInfo group;
    public final int type;
    public final int length;
    public final int[] tracks;
    public final Format[] formats;
    public final long[] excludeUntilTimes;

    public TrackSelectionBase(int type, TrackGroupInfo group, int[] tracks) {
        this.type = type;
        this.group = group;
        this.length = tracks.length;
        Format[] chosen = new Format[length];
        for (int i = 0; i < length; i++) {
            chosen[i] = group.getFormat(tracks[i]);
        }
        Arrays.sort(chosen, (a, b) -> b.bitrate - a.bitrate);
        this.formats = chosen;
        this.tracks = new int[length];
        for (int i = 0; i < length; i++) {
            this.tracks[i] = group.indexOf(chosen[i]);
        }
        this.excludeUntilTimes = new long[length];
    }

    /** The position of the format among the selection's, or -1. */
    public final int indexOf(Format format) {
        for (int i = 0; i < length; i++) {
            if (formats[i] == format) {
                return i;
            }
        }
        return -1;
    }

    /** Whether the track at index is excluded at nowMs. */
    public final boolean isExcluded(int index, long nowMs) {
        return excludeUntilTimes[index] > nowMs;
    }

    public abstract int getSelectedIndex();

    public abstract int getSelectionReason();

    public abstract Object getSelectionData();

    public abstract void reset();

    public abstract void onPlaybackReset();

    public abstract void setPlaybackSpeed(float speed);

    public abstract int evaluateQueueSize(long playbackPositionUs, List queue);

    public abstract void updateSelectedTrack(long playbackPositionUs, long bufferedDurationUs, long availableDurationUs, List queue, ChunkIterator[] iterators);
}

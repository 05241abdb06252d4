package app.core;

import android.media.AudioTimestamp;
import android.media.AudioTrack;

// Stand-in for media3's AudioTimestampPoller's timestamp wrapper as AudioTrackOutput reads it: the track, its last
// timestamp, and the frame position unwrapped past 32 bits (the raw frame, the wraps and a pending offset's fold).
public final class TimestampHelper {
    public final AudioTrack audioTrack;
    public final AudioTimestamp timestamp = new AudioTimestamp();
    public long lastRawFrame;
    public boolean wrapPending;
    public long wrapOffset;
    public long wrapCount;
    public long position;

    public TimestampHelper(AudioTrack audioTrack) {
        this.audioTrack = audioTrack;
    }
}

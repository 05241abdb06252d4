package app.core;

import android.media.AudioTrack;

// Stand-in for media3's AudioTimestampPoller as AudioTrackOutput drives it: its state (0 waiting for a timestamp, 1
// confirming it advances, 2 stable, 3 none to be had, 4 rejected), when it entered it (lastUpdateNanos, in microseconds),
// how often to poll in it (delayUs) and when it last did (startPosition), the timestamp it is confirming (lastPosition,
// lastTimeNanos in microseconds), the track's sample rate and its position listener (clock, whose owner is the output).
public final class PlaybackPositionTracker {
    private static final long UNSET = -9223372036854775807L;

    public final TimestampHelper timestampHelper;
    public final PositionListener clock;
    public final int sampleRate;
    public int state;
    public long delayUs;
    public long startPosition;
    public long lastUpdateNanos;
    public long lastPosition;
    public long lastTimeNanos;

    public PlaybackPositionTracker(AudioTrack audioTrack, PositionListener clock, int sampleRate) {
        this.timestampHelper = new TimestampHelper(audioTrack);
        this.clock = clock;
        this.sampleRate = sampleRate;
        setState(0);
    }

    public void setState(int state) {
        this.state = state;
        switch (state) {
            case 0:
                lastUpdateNanos = System.nanoTime() / 1000;
                startPosition = 0;
                lastPosition = -1;
                lastTimeNanos = UNSET;
                delayUs = 10000;
                break;
            case 1:
                delayUs = 10000;
                break;
            case 2:
            case 3:
                delayUs = 10000000;
                break;
            case 4:
                delayUs = 500000;
                break;
            default:
                throw new IllegalStateException("Unknown state " + state);
        }
    }
}

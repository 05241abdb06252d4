package app.core;

import android.media.AudioTrack;

import java.lang.reflect.Method;

// Stand-in for media3's AudioTrackPositionTracker as AudioTrackOutput reads it (the smoothing itself is AudioTrackOutput's):
// the track, its sample rate and speed, the ring of ten head-position offsets from the system clock with their count and
// sum, the latency read through AudioTrack.getLatency (PCM only) less the buffer's duration, the timestamp poller, and the
// last position reported with its time. The first advance of the position goes to the listener.
public final class AudioPositionTracker {
    private static final long UNSET = -9223372036854775807L;

    public final PositionListener listener;
    public final TimeProvider clock;
    public final AudioTrack audioTrack;
    public final int sampleRate;
    public final PlaybackPositionTracker playbackTracker;
    public final long[] offsets = new long[10];
    public int offsetIndex;
    public int offsetCount;
    public long offsetSum;
    public long lastSampleUs;
    public float speed = 1.0F;
    public long latencyUs;
    public final boolean hasLatencyMethod;
    public Method latencyMethod;
    public long lastLatencyUs;
    public final long bufferOffset;
    public long lastTimeUs = UNSET;
    public long lastPositionUs;
    private long rawHeadPosition;
    private long headWraps;
    private long reportedPositionUs;
    private boolean advancing;

    public AudioPositionTracker(PositionListener listener, TimeProvider clock, AudioTrack audioTrack, int encoding, int frameSize, int bufferSize) {
        this.listener = listener;
        this.clock = clock;
        this.audioTrack = audioTrack;
        this.sampleRate = audioTrack.getSampleRate();
        this.playbackTracker = new PlaybackPositionTracker(audioTrack, listener, sampleRate);
        this.hasLatencyMethod = BuildConfig.isPcmEncoding(encoding);
        if (hasLatencyMethod) {
            try {
                latencyMethod = AudioTrack.class.getMethod("getLatency");
            } catch (NoSuchMethodException e) {
                // This platform's track tells no latency.
            }
        }
        this.bufferOffset = hasLatencyMethod && frameSize > 0 ? BuildConfig.framesToUs(sampleRate, bufferSize / frameSize) : 0;
    }

    /** The playback head position in frames, unwrapped past the 32 bits the track reports. */
    public long getFrameCount() {
        long raw = audioTrack.getPlaybackHeadPosition() & 0xFFFFFFFFL;
        if (raw < rawHeadPosition) {
            headWraps++;
        }
        rawHeadPosition = raw;
        return raw + (headWraps << 32);
    }

    /** The position by the smoothed offsets (by the head position before there are any), less the latency. */
    public long estimatePositionUs(long systemTimeUs) {
        long positionUs = offsetCount == 0 ? BuildConfig.adjustForSpeed(speed, BuildConfig.framesToUs(sampleRate, getFrameCount())) : systemTimeUs + offsetSum;
        return Math.max(0, positionUs - latencyUs);
    }

    /** Takes the position the output reports; the first one past the last tells the listener that playback advances. */
    public void updatePositionUs(long positionUs) {
        if (!advancing && positionUs > reportedPositionUs) {
            advancing = true;
            listener.onPositionAdvancing(clock.currentTimeMillis() - positionUs / 1000);
        }
        reportedPositionUs = positionUs;
    }

    /** Forgets the offsets and the last reported position and time. */
    public void reset() {
        offsetIndex = 0;
        offsetCount = 0;
        offsetSum = 0;
        lastSampleUs = 0;
        lastTimeUs = UNSET;
        lastPositionUs = 0;
    }
}

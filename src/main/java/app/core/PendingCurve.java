package app.core;

/** A curve built for one sample rate and channel count, waiting for the processing thread. */
public final class PendingCurve {
    public final int sampleRate;
    public final int channelCount;
    public final CurveState curve;

    public PendingCurve(int sampleRate, int channelCount, CurveState curve) {
        this.sampleRate = sampleRate;
        this.channelCount = channelCount;
        this.curve = curve;
    }
}

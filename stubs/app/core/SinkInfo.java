package app.core;

// Stand-in for media3's AudioSink.AudioTrackConfig: the output track's encoding, sample rate and channel mask.
public final class SinkInfo {
    public final int encoding;
    public final int sampleRate;
    public final int channelConfig;

    public SinkInfo(int encoding, int sampleRate, int channelConfig) {
        this.encoding = encoding;
        this.sampleRate = sampleRate;
        this.channelConfig = channelConfig;
    }
}

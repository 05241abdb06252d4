package app.core;

// Stand-in for androidx.media3.common.audio.AudioProcessor.AudioFormat (Media3) under the name the files use:
// a PCM stream's sample rate, channel count and encoding (2 = 16-bit, 4 = float).
public final class StreamFormat {
    /** The format a processor returns when it cannot take its input. */
    public static final StreamFormat NOT_SET = new StreamFormat(-1, -1, -1);
    public static final StreamFormat UNSET = NOT_SET;

    public final int sampleRate;
    public final int channelCount;
    public final int encoding;
    /** Bytes in one frame (one sample of each channel); -1 when not PCM 16-bit or float. */
    public final int bytesPerFrame;

    public StreamFormat(int sampleRate, int channelCount, int encoding) {
        this.sampleRate = sampleRate;
        this.channelCount = channelCount;
        this.encoding = encoding;
        int sampleBytes = encoding == 2 ? 2 : encoding == 4 ? 4 : -1;
        this.bytesPerFrame = sampleBytes > 0 && channelCount > 0 ? sampleBytes * channelCount : -1;
    }

    @Override
    public boolean equals(Object other) {
        if (!(other instanceof StreamFormat)) return false;
        StreamFormat that = (StreamFormat) other;
        return sampleRate == that.sampleRate && channelCount == that.channelCount && encoding == that.encoding;
    }

    @Override
    public int hashCode() {
        return (sampleRate * 31 + channelCount) * 31 + encoding;
    }

    @Override
    public String toString() {
        return "StreamFormat[sampleRate=" + sampleRate + ", channelCount=" + channelCount + ", encoding=" + encoding + "]";
    }
}

// Stand-in for androidx.media3.common.Format (Media3): the properties of a decoded or carried audio stream.
package androidx.media3.common;

/**
 * bitrate is just the average set, whereas Media3's takes the peak bitrate when one is set.
 */
public final class Format {
    public static final int NO_VALUE = -1;

    public final String sampleMimeType;
    public final String codecs;
    public final int sampleRate;
    public final int channelCount;
    public final int pcmEncoding;
    public final int bitrate;

    private Format(Builder b) {
        sampleMimeType = b.sampleMimeType;
        codecs = b.codecs;
        sampleRate = b.sampleRate;
        channelCount = b.channelCount;
        pcmEncoding = b.pcmEncoding;
        bitrate = b.bitrate;
    }

    public static final class Builder {
        String sampleMimeType;
        String codecs;
        int sampleRate = NO_VALUE;
        int channelCount = NO_VALUE;
        int pcmEncoding = NO_VALUE;
        int bitrate = NO_VALUE;

        public Builder setSampleMimeType(String v) { sampleMimeType = v; return this; }
        public Builder setCodecs(String v) { codecs = v; return this; }
        public Builder setSampleRate(int v) { sampleRate = v; return this; }
        public Builder setChannelCount(int v) { channelCount = v; return this; }
        public Builder setPcmEncoding(int v) { pcmEncoding = v; return this; }
        public Builder setAverageBitrate(int v) { bitrate = v; return this; }

        public Format build() {
            return new Format(this);
        }
    }
}

// Stand-in for media3's MediaCodecUtil.DecoderQueryException under the name the files use: asking the device for its
// decoders failed.
package app.core;

public final class DecoderDetails extends Exception {
    public DecoderDetails(Throwable cause) {
        super("Failed to query underlying media codecs", cause);
    }
}

package app.core;

// Stand-in for media3's MediaCodecAdapter.Configuration: what a codec is created for (the track's format).
public final class CodecRequest {
    public final Object track;

    public CodecRequest(Object track) {
        this.track = track;
    }
}

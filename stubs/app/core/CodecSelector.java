package app.core;

// Stand-in for media3's MediaCodecSelector as RendererFactory keeps it; DEFAULT is the platform's own choice of codec.
public final class CodecSelector {
    public static final CodecSelector DEFAULT = new CodecSelector();
}

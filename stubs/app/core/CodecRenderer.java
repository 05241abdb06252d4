package app.core;

// Stand-in for media3's MediaCodecVideoRenderer, made from its builder (a plain stand-in: see RendererBase).
public final class CodecRenderer extends RendererBase {
    public final RendererBuilder builder;

    public CodecRenderer(RendererBuilder builder) {
        super(2);
        this.builder = builder;
    }
}

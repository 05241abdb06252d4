package app.core;

// Stand-in for media3's ImageRenderer with its decoder factory (a plain stand-in: see RendererBase).
public final class ImageRenderer extends RendererBase {
    public final BitmapDecoderFactory decoderFactory;

    public ImageRenderer(BitmapDecoderFactory decoderFactory) {
        super(4);
        this.decoderFactory = decoderFactory;
    }
}

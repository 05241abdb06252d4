package app.core;

// Stand-in for media3's BaseRenderer as RendererFactory lists them: a renderer of one track type (1 audio, 2 video,
// 3 text, 4 image, 5 metadata, 6 camera motion). Renderers are not rebuilt here: the build's player is the media3
// stand-in, which renders nothing, so these only say what the factory would hand it.
public abstract class RendererBase {
    public final int trackType;

    protected RendererBase(int trackType) {
        this.trackType = trackType;
    }
}

package app.core;

// Stand-in for media3's CameraMotionRenderer (a plain stand-in: see RendererBase).
public final class CameraMotionRenderer extends RendererBase {
    public CameraMotionRenderer() {
        super(6);
    }
}

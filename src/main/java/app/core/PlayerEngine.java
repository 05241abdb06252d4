package app.core;

import android.view.Surface;

/** A player that draws its video on a surface: TextureViewSurfaceFunction hands it the texture's surface. */
public interface PlayerEngine extends PaintLayer {
    void setOutputSurface(Surface surface);

    /** Draws the video on this view (media3's setVideoTextureView). */
    void attachTextureView(android.view.TextureView view);
}

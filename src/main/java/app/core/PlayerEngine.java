package app.core;

import android.view.Surface;

/** A player that draws its video on a surface: TextureViewSurfaceFunction hands it the texture's surface. */
public interface PlayerEngine extends PaintLayer {
    void setOutputSurface(Surface surface);
}

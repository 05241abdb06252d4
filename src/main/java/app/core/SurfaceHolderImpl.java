/*
 * Minimal SurfaceHolder over an existing Surface, with one frame rectangle and at most one
 * callback. Only setFixedSize notifies: it resizes the frame and calls surfaceChanged with
 * RGBA_8888 and the new size. Canvas locking throws UnsupportedOperationException, and format,
 * type, keep-screen-on and layout sizing requests are ignored.
 */
package app.core;

import android.graphics.Canvas;
import android.graphics.PixelFormat;
import android.graphics.Rect;
import android.view.Surface;
import android.view.SurfaceHolder;

public final class SurfaceHolderImpl implements SurfaceHolder {
    public final Surface surface;
    /**
     * getSurfaceFrame returns this same Rect, so callers see later resizes; with the one-argument
     * constructor it stays all zeros until setFixedSize.
     */
    public final Rect frame = new Rect();
    public SurfaceHolder.Callback callback;

    public SurfaceHolderImpl(Surface surface, int width, int height) {
        this.surface = surface;
        frame.set(0, 0, width, height);
    }

    @Override
    public final void addCallback(SurfaceHolder.Callback callback) {
        this.callback = callback;
    }

    @Override
    public final Surface getSurface() {
        return surface;
    }

    @Override
    public final Rect getSurfaceFrame() {
        return frame;
    }

    @Override
    public final boolean isCreating() {
        return false;
    }

    @Override
    public final Canvas lockCanvas() {
        throw new UnsupportedOperationException();
    }

    @Override
    public final void removeCallback(SurfaceHolder.Callback callback) {
        // Removes the callback only if it is the one held; any other argument is ignored.
        if (this.callback == callback) {
            this.callback = null;
        }
    }

    @Override
    public final void unlockCanvasAndPost(Canvas canvas) {
    }

    @Override
    public final Canvas lockCanvas(Rect rect) {
        throw new UnsupportedOperationException();
    }


    @Override
    public final void setFixedSize(int width, int height) {
        frame.set(0, 0, width, height);
        if (callback != null) {
            callback.surfaceChanged(this, PixelFormat.RGBA_8888, width, height);
        }
    }

    @Override
    public final void setFormat(int format) {
    }

    @Override
    public final void setKeepScreenOn(boolean screenOn) {
    }


    @Override
    public final void setSizeFromLayout() {
    }

    @Override
    public final void setType(int type) {
    }

    public SurfaceHolderImpl(Surface surface) {
        this.surface = surface;
    }
}

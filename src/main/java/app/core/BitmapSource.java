package app.core;

import app.core.k61;

import android.graphics.Bitmap;

// Uses an in-memory Bitmap as an ImageFetcher source.
public final class BitmapSource implements ImageFetcher {
    public final Bitmap bitmap;
    public BitmapSource(Bitmap bitmap) { this.bitmap = bitmap; }

    @Override public final Object fetch(RequestContext context) {
        return new ImageResult(new BitmapFrame(bitmap), false, k61.MEMORY);
    }
}

/*
 * Serves an in-memory Bitmap to Coil as a finished image fetch result, with no decode step.
 */
package app.core;

import coil3.decode.DataSource;

import android.graphics.Bitmap;

// Uses an in-memory Bitmap as an ImageFetcher source.
public final class BitmapSource implements coil3.fetch.Fetcher {
    public final Bitmap bitmap;
    public BitmapSource(Bitmap bitmap) { this.bitmap = bitmap; }

    @Override public final Object fetch(kotlin.coroutines.Continuation context) {
        // false marks the image as not sampled; MEMORY is the reported data source.
        return new coil3.fetch.ImageFetchResult(new coil3.BitmapImage(bitmap), false, DataSource.MEMORY);
    }
}

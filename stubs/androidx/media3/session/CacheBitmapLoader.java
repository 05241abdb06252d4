// Stand-in for androidx.media3.session.CacheBitmapLoader (Media3): remembers the last bitmap loaded so the same
// artwork isn't loaded twice in a row.
package androidx.media3.session;

import android.graphics.Bitmap;
import android.net.Uri;

import androidx.media3.common.util.BitmapLoader;

import com.google.common.util.concurrent.ListenableFuture;

import java.util.Arrays;

/**
 * Hands back the previous future when the same bytes or URI are requested again right after, with
 * one entry shared by both methods.
 */
public final class CacheBitmapLoader implements BitmapLoader {
    private final BitmapLoader bitmapLoader;
    private Object lastKey;
    private ListenableFuture<Bitmap> lastFuture;

    public CacheBitmapLoader(BitmapLoader bitmapLoader) {
        this.bitmapLoader = bitmapLoader;
    }

    @Override
    public boolean supportsMimeType(String mimeType) {
        return bitmapLoader.supportsMimeType(mimeType);
    }

    @Override
    public synchronized ListenableFuture<Bitmap> decodeBitmap(byte[] data) {
        if (lastKey instanceof byte[] && Arrays.equals((byte[]) lastKey, data) && lastFuture != null) return lastFuture;
        lastKey = data;
        lastFuture = bitmapLoader.decodeBitmap(data);
        return lastFuture;
    }

    @Override
    public synchronized ListenableFuture<Bitmap> loadBitmap(Uri uri) {
        if (uri.equals(lastKey) && lastFuture != null) return lastFuture;
        lastKey = uri;
        lastFuture = bitmapLoader.loadBitmap(uri);
        return lastFuture;
    }
}

// Stand-in for androidx.media3.common.util.BitmapLoader (Media3): loads artwork bitmaps asynchronously.
package androidx.media3.common.util;

import android.graphics.Bitmap;
import android.net.Uri;

import com.google.common.util.concurrent.ListenableFuture;

public interface BitmapLoader {
    boolean supportsMimeType(String mimeType);

    ListenableFuture<Bitmap> decodeBitmap(byte[] data);

    ListenableFuture<Bitmap> loadBitmap(Uri uri);

    /** loadBitmap under the name AutomixLambda kind 5 calls. */
    default ListenableFuture<Bitmap> load(Uri uri) {
        return loadBitmap(uri);
    }
}

// Stand-in for media3's BitmapLoader under its raw name, as UriDataLoader implements it: an image URI or encoded bytes, each loaded as a future bitmap.
package app.core;

import android.net.Uri;

public interface j60 {
    CallbackFuture loadUri(Uri uri);

    CallbackFuture loadBytes(byte[] bytes);
}

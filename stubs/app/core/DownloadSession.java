package app.core;

import android.graphics.Bitmap;

// Stand-in for androidx.compose.ui.graphics' AndroidImageBitmap under the app's name: an image a draw call paints,
// held as the Android bitmap it wraps.
public final class DownloadSession {
    public final Bitmap bitmap;

    public DownloadSession(Bitmap bitmap) {
        this.bitmap = bitmap;
    }
}

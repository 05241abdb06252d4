package app.core;

import android.graphics.Bitmap;

// Stand-in for Compose's ImageBitmap.asAndroidBitmap under the name ShadowPainter calls.
public final class BitmapUtils {
    private BitmapUtils() {
    }

    public static Bitmap toBitmap(BitmapHolder image) {
        return image.bitmap;
    }
}

package app.core;

import android.graphics.Bitmap;
import android.graphics.Canvas;

// Stand-in for Compose's Canvas(ImageBitmap): an android canvas that draws into the image's bitmap.
public final class BitmapCanvas extends Canvas {
    public BitmapCanvas(Bitmap bitmap) {
        super(bitmap);
    }
}

package app.core;

import android.graphics.Bitmap;

/** An Android bitmap as the drawing code passes it around (the image a painter draws or a shader samples). */
public final class BitmapHolder {
    public final Bitmap bitmap;

    public BitmapHolder(Bitmap bitmap) {
        bitmap.getClass();
        this.bitmap = bitmap;
    }

    public int getWidth() {
        return bitmap.getWidth();
    }

    public int getHeight() {
        return bitmap.getHeight();
    }

    @Override
    public boolean equals(Object o) {
        return o instanceof BitmapHolder && ((BitmapHolder) o).bitmap == bitmap;
    }

    @Override
    public int hashCode() {
        return bitmap.hashCode();
    }
}

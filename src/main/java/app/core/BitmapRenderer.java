package app.core;

import android.graphics.Bitmap;

/** Draws a graphics layer into a new bitmap of the layer's size. */
public interface BitmapRenderer {
    Bitmap render(NavigateAction picture);
}

package app.core;

import android.graphics.Canvas;

// Stand-in for Compose's Android canvas: the drawing code's canvas over an android.graphics.Canvas.
public class TrackWriter implements DrawScope2 {
    public Canvas canvas;
}

package app.core;

// Stand-in for Compose's DrawTransform (a draw context's transform) under the name LyricsVerseLayout casts to.
public abstract class DrawTransform extends NativeCanvas {
    public abstract void clipRect(float left, float top, float right, float bottom, int clipOp);

    public abstract void clipPath(IconPath path);
}

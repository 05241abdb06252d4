package app.core;

// Stand-in for Compose's DrawTransform under the name LyricsRenderer casts a draw context's transform to: it moves and
// scales and rotates the canvas (DrawTransform and CanvasTransform are the same transform).
public abstract class NativeCanvas {
    public abstract void translate(float left, float top);

    public abstract void scale(float scaleX, float scaleY, long pivot);

    public abstract void rotate(float degrees, long pivot);
}

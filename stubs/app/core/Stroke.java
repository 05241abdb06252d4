package app.core;

// Stand-in for the stroke a painter draws with (IconPainter2 kind 9 sets its width, in px).
public final class Stroke {
    public float width;

    public void setWidth(float width) {
        this.width = width;
    }
}

package app.core;

// Stand-in for Compose's TextLayoutResultProxy: a text field's layout (paint) and positionAt, a point in the
// field's decoration box in the text's own coordinates (the stand-in's fields draw no decoration around the text).
public final class PageLayout {
    public final TextLayoutResult paint;

    public PageLayout(TextLayoutResult paint) {
        this.paint = paint;
    }

    public long positionAt(long position) {
        return position;
    }
}

package app.core;

// Stand-in for Compose's TextLayoutResultProxy: a text field's layout (paint) and positionAt, a point in the
// field's decoration box in the text's own coordinates (the stand-in's fields draw no decoration around the text).
public final class PageLayout {
    public final TextLayoutResult paint;
    /** The layout under the name the text cursor's drawing (LambdaDispatcher) reads. */
    public final TextLayoutResult a_3;
    /** The layout under the name AutomixLambda kind 21 reads it by, through current(). */
    public final TextLayoutResult layout;

    public PageLayout(TextLayoutResult paint) {
        this.paint = paint;
        this.a_3 = paint;
        this.layout = paint;
    }

    /** The layout held now (AutomixLambda kind 21). */
    public PageLayout current() {
        return this;
    }

    public long positionAt(long position) {
        return position;
    }
}

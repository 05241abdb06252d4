package app.core;

/** The drawing context and the pager a NavTreeKt row opens its destination on. */
public final class SharedScope {
    public final DrawContext drawContext;
    public final PagerState pager;

    public SharedScope(DrawContext drawContext, PagerState pager) {
        this.drawContext = drawContext;
        this.pager = pager;
    }
}

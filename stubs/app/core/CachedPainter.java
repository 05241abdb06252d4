package app.core;

// Stand-in for a painter that draws a recorded graphics layer (its source's layer) scaled down.
public final class CachedPainter {
    public final Source source;

    public CachedPainter(Source source) {
        this.source = source;
    }

    /** What the painter draws: a recorded layer. */
    public static final class Source {
        public final NavigateAction layer;

        public Source(NavigateAction layer) {
            this.layer = layer;
        }
    }
}

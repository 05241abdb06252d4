package app.core;

import kotlin.jvm.functions.Function1;

// Stand-in for a merged one-argument lambda class (kind picks the body). BarChart's kinds 28 and 29 draw behind a
// bar's title and artist lines from its hover state; no file shows what they draw, so they fail loudly when run.
public final class HoverHandler implements Function1 {
    public final SettableValue hover;
    public final byte kind;

    public HoverHandler(SettableValue hover, byte kind) {
        this.hover = hover;
        this.kind = kind;
    }

    @Override
    public Object invoke(Object drawScope) {
        throw new UnsupportedOperationException("HoverHandler kind " + kind);
    }
}

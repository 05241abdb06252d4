package app.core;

// Stand-in for androidx.compose.foundation.layout.BoxScopeInstance: Modifier.align(alignment) for a Box's child
// (kept in the chain as the child's place in the box).
public final class BoxAlign {
    public static final BoxAlign INSTANCE = new BoxAlign();

    private BoxAlign() {
    }

    public Modifier2 align(Modifier2 base, BoxAlignment alignment) {
        return Modifier2.orEmpty(base).then(new Modifier2.Layout("align", alignment));
    }

    /** Modifier.matchParentSize(): the child takes the box's size once the other children are measured. */
    public Modifier2 matchParentSize(Modifier2 base) {
        return Modifier2.orEmpty(base).then(new Modifier2.Layout("matchParentSize"));
    }
}

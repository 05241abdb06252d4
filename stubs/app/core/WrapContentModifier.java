package app.core;

// Stand-in for Compose's WrapContentElement: the content takes its own size in direction and is placed
// in the offered room by align (unbounded lets it exceed the room).
public final class WrapContentModifier implements Modifier2 {
    public final WrapDirection direction;
    public final boolean unbounded;
    public final AlignmentFunction align;
    public final Object alignment;

    public WrapContentModifier(WrapDirection direction, boolean unbounded, AlignmentFunction align, Object alignment) {
        this.direction = direction;
        this.unbounded = unbounded;
        this.align = align;
        this.alignment = alignment;
    }
}

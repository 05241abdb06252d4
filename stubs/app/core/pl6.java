package app.core;

// Stand-in for the lazy list's scrolling configuration under its raw name: its state block, layout direction,
// orientation and bring-into-view spec.
public final class pl6 {
    public final NoArgFunction state;
    public final DrawState layoutDirection;
    public final boolean isVertical;
    public final d90 bringIntoViewSpec;

    public pl6(NoArgFunction state, DrawState layoutDirection, boolean isVertical, d90 bringIntoViewSpec) {
        this.state = state;
        this.layoutDirection = layoutDirection;
        this.isVertical = isVertical;
        this.bringIntoViewSpec = bringIntoViewSpec;
    }
}

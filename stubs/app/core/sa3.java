package app.core;

// Stand-in for Compose's BeyondBoundsLayout.BeyondBoundsScope under its raw name: the layout the search grows, the
// interval it has reached and the direction it grows in.
public final class sa3 {
    public final ta3 layout;
    public final al5 interval;
    public final int direction;

    public sa3(ta3 layout, al5 interval, int direction) {
        this.layout = layout;
        this.interval = interval;
        this.direction = direction;
    }
}

package app.core;

// Stand-in for the lazy list's semantic state under its raw name: the list state and whether it scrolls vertically.
public final class sb3 {
    public final tc3 state;
    public final boolean isVertical;

    public sb3(tc3 state, boolean isVertical) {
        this.state = state;
        this.isVertical = isVertical;
    }
}

package app.core;

// Stand-in for Compose's FocusEnterExitScope as a focus group's enter block gets it: the direction focus moves in
// (Compose's FocusDirection: 1 next, 2 previous, 3 to 6 left, right, up, down, 7 enter, 8 exit) and whether the
// block cancelled the change.
public final class FocusChangeScope {
    public final int direction;
    public boolean cancelled;

    public FocusChangeScope(int direction) {
        this.direction = direction;
    }
}

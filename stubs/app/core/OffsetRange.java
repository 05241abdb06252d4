package app.core;

// Stand-in for a dragged range's state: its start, moved by drags within 0..end (DispatchFunction4's kind 5), and its end.
public final class OffsetRange {
    public final FloatState start;
    public final FloatState end;

    public OffsetRange(FloatState start, FloatState end) {
        this.start = start;
        this.end = end;
    }
}

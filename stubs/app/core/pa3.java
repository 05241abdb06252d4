package app.core;

// Stand-in for Compose's LazyLayoutBeyondBoundsInfo.Interval under its raw name: the items a_3..b kept composed
// beyond the visible bounds.
public final class pa3 {
    public final int a_3;
    public final int b;

    public pa3(int start, int end) {
        this.a_3 = start;
        this.b = end;
    }
}

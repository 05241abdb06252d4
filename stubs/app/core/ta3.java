package app.core;

// Stand-in for Compose's LazyLayoutBeyondBoundsModifierNode under its raw name: L the list's beyond-bounds state,
// M the intervals kept composed; s1 says whether items lie beyond an interval in a direction, t1 whether a
// direction is forward (1 before, 2 after, 3 left, 4 right, 5 above, 6 below; left to right, not reversed);
// O is the scope a block gets when nothing can grow.
public class ta3 extends fc4 {
    public static final sa3 O = new sa3(null, new al5(), 0);

    public yb3 L;
    public tr5 M = new tr5();

    public boolean s1(pa3 interval, int direction) {
        if (t1(direction)) {
            return interval.b < L.a.h().o - 1;
        }
        return interval.a_3 > 0;
    }

    public boolean t1(int direction) {
        return direction == 2 || direction == 4 || direction == 6;
    }
}

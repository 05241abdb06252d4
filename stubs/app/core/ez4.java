package app.core;

// Stand-in for kotlin.Pair under the name the spring and glyph code use (a_3 first, b second); it is an
// AccountTarget, whose first and second it also answers to.
public final class ez4 extends AccountTarget {
    public final Object a_3;
    public final Object b;

    public ez4(Object first, Object second) {
        super(first, second);
        this.a_3 = first;
        this.b = second;
    }

    public Object component1() {
        return a_3;
    }

    public Object component2() {
        return b;
    }
}

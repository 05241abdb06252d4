package app.core;

// Stand-in for kotlin.Pair of two floats under the name the spring and glyph code use (a_3 first, b second).
public final class ez4 {
    public final Object a_3;
    public final Object b;

    public ez4(Object first, Object second) {
        this.a_3 = first;
        this.b = second;
    }

    public Object component1() {
        return a_3;
    }

    public Object component2() {
        return b;
    }

    @Override
    public boolean equals(Object other) {
        return other instanceof ez4 && java.util.Objects.equals(a_3, ((ez4) other).a_3) && java.util.Objects.equals(b, ((ez4) other).b);
    }

    @Override
    public int hashCode() {
        return java.util.Objects.hashCode(a_3) * 31 + java.util.Objects.hashCode(b);
    }

    @Override
    public String toString() {
        return "(" + a_3 + ", " + b + ")";
    }
}

package app.core;

// Stand-in for Compose's Dp, boxed, under its raw name: a is the value in dp; Dps compare by value.
public final class vl1 implements Comparable<vl1> {
    public final float a;

    public vl1(float value) {
        this.a = value;
    }

    @Override
    public int compareTo(vl1 other) {
        return Float.compare(a, other.a);
    }
}

package app.core;

// Stand-in for Compose's Dp held as an object (a boxed dp value), ordered by its value.
public final class Dp implements Comparable<Dp> {
    public final float value;

    public Dp(float value) {
        this.value = value;
    }

    @Override
    public int compareTo(Dp other) {
        return Float.compare(value, other.value);
    }
}

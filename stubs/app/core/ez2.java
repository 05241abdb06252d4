package app.core;

// Stand-in for kotlin.ranges.IntProgression under its raw name, as the glyph code reads it: a_3 first, b last,
// c step; iterator() walks it (an fz2).
public final class ez2 implements Iterable<Integer> {
    public final kotlin.ranges.IntProgression progression;
    public final int a_3;
    public final int b;
    public final int c;

    public ez2(kotlin.ranges.IntProgression progression) {
        this.progression = progression;
        this.a_3 = progression.getFirst();
        this.b = progression.getLast();
        this.c = progression.getStep();
    }

    /** The progression's values, first to last. */
    @Override
    public fz2 iterator() {
        return new fz2(a_3, b, c);
    }
}

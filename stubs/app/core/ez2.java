package app.core;

// Stand-in for kotlin.ranges.IntProgression under its raw name, as the glyph code reads it: a_3 first, b last,
// c step; iterator() walks it. It hands on to Kotlin's progression.
public final class ez2 {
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
    public java.util.Iterator<Integer> iterator() {
        return progression.iterator();
    }
}

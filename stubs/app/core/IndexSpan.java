package app.core;

// Stand-in for kotlin.ranges.IntRange's bounds as the lyrics glow reads a word's characters: first to last inclusive.
public class IndexSpan {
    public final int first;
    public final int last;

    public IndexSpan(int first, int last) {
        this.first = first;
        this.last = last;
    }
}

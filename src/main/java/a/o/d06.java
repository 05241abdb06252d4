package a.o;

/**
 * The seek points around a time: the same point twice when one matches, else the points before
 * and after it.
 */
public final class d06 {
    public final g06 a;
    public final g06 b;

    public d06(g06 first, g06 second) {
        this.a = first;
        this.b = second;
    }
}

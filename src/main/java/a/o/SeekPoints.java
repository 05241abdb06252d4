package a.o;

/**
 * The seek points around a time: the same point twice when one matches, else the points before
 * and after it.
 */
public final class SeekPoints {
    public final SeekPoint a;
    public final SeekPoint b;

    public SeekPoints(SeekPoint first, SeekPoint second) {
        this.a = first;
        this.b = second;
    }
}

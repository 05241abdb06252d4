package app.core;

/** The seek points around a time: the same point twice when one matches or ends the table. */
public final class SeekPair {
    public final SeekEntry first;
    public final SeekEntry second;

    public SeekPair(SeekEntry first, SeekEntry second) {
        this.first = first;
        this.second = second;
    }
}

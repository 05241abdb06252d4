/*
 * Immutable pair of the shuffle and repeat flags, held as two final booleans.
 */
package app.core;

public final class BooleanPair {
    public final boolean shuffle;
    public final boolean repeat;
    public BooleanPair(boolean shuffle, boolean repeat) { this.shuffle = shuffle; this.repeat = repeat; }
}

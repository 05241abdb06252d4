package app.core;

/** Told of each matched range of a text in order; matchRange returns true to go on to the next range. */
public interface RangeCallback {
    Object asObject();

    boolean matchRange(CharSequence text, int start, int end, MatchMetadata metadata);
}

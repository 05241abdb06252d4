package app.core;

/** What is known of a matched range of text, handed to a RangeCallback with it. */
public class MatchMetadata {
}

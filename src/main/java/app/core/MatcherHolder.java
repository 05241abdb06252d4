package app.core;

/** A split on a regular expression (SplitIterator's other kind): the java.util.regex Matcher over the input. */
public final class MatcherHolder {
    public final Object matcher;

    public MatcherHolder(Object matcher) {
        this.matcher = matcher;
    }
}

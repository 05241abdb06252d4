package app.core;

/** Tells whether a character is trimmed from the ends of each part. */
public interface TrimMatcher {
    boolean matches(char c);
}

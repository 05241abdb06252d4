package app.core;

/** Tells whether a character separates two parts of a text. */
public interface SeparatorMatcher {
    boolean matches(char c);
}

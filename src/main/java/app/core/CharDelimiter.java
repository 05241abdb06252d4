package app.core;

/** A split on one character (SplitIterator kind 0). */
public final class CharDelimiter {
    public final char character;

    public CharDelimiter(char character) {
        this.character = character;
    }
}

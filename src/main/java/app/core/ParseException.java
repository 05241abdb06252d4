package app.core;

/**
 * Thrown when a child element of a parsed document can't be read.
 */
public class ParseException extends Exception {
    public ParseException(String message, Throwable cause) {
        super(message, cause);
    }
}

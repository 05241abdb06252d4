/*
 * Abstract checked exception base that takes a message, a cause, or both, and passes them
 * unchanged to Exception.
 */
package app.core;

public abstract class ParserException extends Exception {

    public ParserException(String message) {
        super(message);
    }

    public ParserException(
            String message,
            Throwable cause) {
        super(message, cause);
    }

    public ParserException(Throwable cause) {
        super(cause);
    }
}

/*
 * Unchecked message-only exception, so methods throwing it need no throws clause.
 */
package app.core;

public final class ParseFailure extends RuntimeException {
    public ParseFailure(String message) {
        super(message);
    }
}

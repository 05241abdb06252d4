package app.core;

import java.io.IOException;

/**
 * Stream failure caused by an IOException; its message, cause and int are passed to
 * StreamException unchanged.
 */
public final class WriteException extends StreamException {
    public WriteException(String message, IOException cause, int i) {
        super(message, cause, i);
    }
}

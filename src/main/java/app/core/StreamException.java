package app.core;

import java.io.IOException;

/**
 * A failure while reading or writing a stream, with a numeric code telling what went wrong.
 */
public class StreamException extends IOException {
    public final int code;

    public StreamException(String message, IOException cause, int code) {
        super(message, cause);
        this.code = code;
    }
}

package app.core;

import java.io.IOException;

/**
 * An I/O failure that carries a numeric code telling what went wrong.
 */
public class CodedException extends IOException {
    public final int code;

    public CodedException(String message, Exception cause, int code) {
        super(message, cause);
        this.code = code;
    }
}

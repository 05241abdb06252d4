/*
 * An IOException carrying an HTTP status code, with a message built from the code and an "HTTP "
 * prefix.
 */
package app.core;

import java.io.IOException;

public final class HttpStatusException extends IOException {
    public final int code;

    public HttpStatusException(int i) {
        super(MessageFormat2.withPrefix(i, "HTTP "));
        this.code = i;
    }
}

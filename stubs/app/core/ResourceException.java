package app.core;

import java.io.IOException;

// Stand-in for one of the failures media3's download task declares (CipherSinkTask.doWork): the resource could not be had.
public class ResourceException extends IOException {
    public ResourceException(String message, Throwable cause) {
        super(message, cause);
    }
}

package app.core;

import java.io.IOException;

// Stand-in for one of the failures media3's download task declares (CipherSinkTask.doWork): access to the source was refused.
public class AccessException extends IOException {
    public AccessException(String message, Throwable cause) {
        super(message, cause);
    }
}

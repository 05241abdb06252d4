package app.core;

import java.io.IOException;

// Stand-in for one of the failures media3's download task declares (CipherSinkTask.doWork): writing to the cache failed.
public class CacheWriteException extends IOException {
    public CacheWriteException(String message, Throwable cause) {
        super(message, cause);
    }
}

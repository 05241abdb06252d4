package app.core;

import java.io.IOException;

// Stand-in for one of the failures media3's download task declares (CipherSinkTask.doWork): writing to the cache failed (also what CacheWriteDataSource throws when its cache file can't be written).
public class CacheWriteException extends IOException {
    /** CacheWriteDataSource's form: the cache's own failure as the cause. */
    public CacheWriteException(Throwable cause) {
        super(cause);
    }

    public CacheWriteException(String message, Throwable cause) {
        super(message, cause);
    }
}

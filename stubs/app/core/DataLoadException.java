package app.core;

import java.io.IOException;

// Stand-in for one of the failures media3's download task declares (CipherSinkTask.doWork): loading the data failed.
public class DataLoadException extends IOException {
    public DataLoadException(String message, Throwable cause) {
        super(message, cause);
    }
}

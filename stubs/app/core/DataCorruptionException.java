package app.core;

import java.io.IOException;

// Stand-in for androidx.datastore's CorruptionException (a store's file could not be read), under the name its
// corruption handlers cast to; a serializer throws it as CorruptedDataException.
public class DataCorruptionException extends IOException {
    public DataCorruptionException(String message, Throwable cause) {
        super(message, cause);
    }
}

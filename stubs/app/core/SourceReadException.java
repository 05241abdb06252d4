package app.core;

import java.io.IOException;

// Stand-in for media3's DataSourceException as the download task declares it: reading the item failed (DataWriter).
public class SourceReadException extends IOException {
    public SourceReadException(IOException cause) {
        super(cause);
    }
}

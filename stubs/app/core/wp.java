package app.core;

import java.io.IOException;

// Stand-in under an obfuscated name for media3's DataSourceException: reading a chunk from its data source failed.
public class wp extends IOException {
    public wp(Throwable cause) {
        super(cause);
    }
}

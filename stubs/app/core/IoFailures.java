package app.core;

import java.io.File;
import java.io.IOException;

// Stand-in for the file helpers' failure under the name the data-store directory check (PreferencesCodec) calls: an IOException naming the file.
public final class IoFailures {
    private IoFailures() {
    }

    public static void failWith(File file, String message) throws IOException {
        throw new IOException(message + file);
    }
}

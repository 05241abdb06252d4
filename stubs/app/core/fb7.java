package app.core;

import java.io.Closeable;
import java.io.IOException;

// Stand-in under a raw name for media3's Util.closeQuietly (h): closes, ignoring a failure to close.
public final class fb7 {
    private fb7() {
    }

    public static void h(Closeable closeable) {
        try {
            if (closeable != null) {
                closeable.close();
            }
        } catch (IOException ignored) {
            // Closing is best effort.
        }
    }
}

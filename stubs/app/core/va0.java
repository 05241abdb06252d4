package app.core;

import java.io.IOException;
import java.io.InputStream;

// Stand-in under a raw name for Guava's ByteStreams.toByteArray (b): all of a stream's bytes.
public final class va0 {
    private va0() {
    }

    public static byte[] b(InputStream in) throws IOException {
        return com.google.common.io.ByteStreams.toByteArray(in);
    }
}

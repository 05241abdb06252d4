package app.core;

import java.io.FilterInputStream;
import java.io.InputStream;

// Stand-in for the compressed stream a codec decodes (gRPC's Decompressor.decompress takes it): the stream it reads from.
public class SourceInputStream extends FilterInputStream {
    public SourceInputStream(InputStream in) {
        super(in);
    }
}

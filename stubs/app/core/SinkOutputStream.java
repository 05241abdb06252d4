package app.core;

import java.io.FilterOutputStream;
import java.io.OutputStream;

// Stand-in for the stream a codec encodes into (gRPC's Compressor.compress takes it): the stream it writes to.
public class SinkOutputStream extends FilterOutputStream {
    public SinkOutputStream(OutputStream out) {
        super(out);
    }
}

package app.core;

import java.io.IOException;

import okio.BufferedSource;
import okio.Okio;

// Stand-in for okio's RealBufferedSource: okio's buffered reader over a file's raw input.
public final class SourceReader extends aa0 {
    public final BufferedSource buffer;

    public SourceReader(RawInput input) {
        this.buffer = Okio.buffer(input.source);
    }

    @Override
    public void close() throws IOException {
        buffer.close();
    }
}

package app.core;

import java.io.IOException;

import okio.BufferedSource;

// Stand-in for okio's BufferedSource under the shrunk name the zip reader reads an entry's extra fields through (t: readLongLe).
public final class ji5 {
    public final BufferedSource source;

    public ji5(BufferedSource source) {
        this.source = source;
    }

    /** The next eight bytes as a little-endian long. */
    public long t() {
        try {
            return this.source.readLongLe();
        } catch (IOException e) {
            throw h32.sneaky(e);
        }
    }

    public void skip(long byteCount) {
        try {
            this.source.skip(byteCount);
        } catch (IOException e) {
            throw h32.sneaky(e);
        }
    }
}

/*
 * Adapts a DataSource to java.io.InputStream. The source is opened with the stored DataSpec on the
 * first read, and each read passes straight through to it. The opened and closed flags make
 * repeated open and close calls do nothing. A read after close fails the state check.
 */
package app.core;

import androidx.media3.datasource.DataSpec;

import java.io.IOException;
import java.io.InputStream;

public final class DataSourceStream extends InputStream {
    public boolean closed = false;
    public boolean opened = false;
    public final DataSource source;
    /**
     * One-element buffer reused by the single-byte read, so read() allocates nothing per call.
     */
    public final byte[] singleByte;
    public final DataSpec spec;

    public DataSourceStream(DataSource dataSource, DataSpec dataSpec) {
        this.source = dataSource;
        this.spec = dataSpec;
        this.singleByte = new byte[1];
    }

    public final void open() {
        if (!this.opened) {
            this.source.open(this.spec);
            this.opened = true;
        }
    }

    @Override // java.io.InputStream
    public final void close() {
        if (!this.closed) {
            this.source.close();
            this.closed = true;
        }
    }

    @Override // java.io.InputStream
    public final int read(byte[] buffer, int offset, int length) throws IOException {
        StateChecks.checkState(!this.closed);
        open();
        int read = this.source.read(buffer, offset, length);
        if (read == -1) {
            return -1;
        }
        return read;
    }

    @Override // java.io.InputStream
    public final int read(byte[] buffer) throws IOException {
        return read(buffer, 0, buffer.length);
    }

    @Override // java.io.InputStream
    public final int read() throws IOException {
        byte[] buffer = this.singleByte;
        if (read(buffer, 0, buffer.length) == -1) {
            return -1;
        }
        // Masks to the range 0 to 255, so a stored byte of -1 (0xFF) returns 255 and cannot be
        // mistaken for the end-of-stream value -1.
        return buffer[0] & 255;
    }
}

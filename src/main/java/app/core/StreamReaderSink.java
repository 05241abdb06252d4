/*
 * Sample sink that throws away all media given to it. Sample bytes are skipped, metadata and
 * format are ignored, and reads land in one reused 4096-byte scratch buffer whose contents are
 * never kept.
 */
package app.core;

import androidx.media3.common.Format;

import java.io.EOFException;

public final class StreamReaderSink implements SampleSink
{
    public final byte[] buffer;
    
    public StreamReaderSink() {
        this.buffer = new byte[4096];
    }
    
    @Override
    public final void writeSampleData(final ParsableByteArray sampleBuffer, final int n, final int n2) {
        sampleBuffer.skipBytes(n);
    }
    
    @Override
    public final void writeSampleMetadata(final long n, final int n2, final int n3, final int n4, final SampleCryptoData cryptoData) {
    }
    
    @Override
    public final int readSampleData(final InputReader inputReader, int read, final boolean b) {
        try {
            final byte[] buffer = this.buffer;
            // At most 4096 bytes are read per call. A request for 10000 returns no more than 4096,
            // so callers must loop.
            read = inputReader.read(buffer, 0, Math.min(buffer.length, read));
            if (read != -1) {
                return read;
            }
            // At end of input, it returns -1 only when the caller allows end of input; otherwise
            // it throws EOFException.
            if (!b) {
                throw new EOFException();
            }
            return -1;
        }
        catch (Throwable t) {
            // Exceptions from the reader, checked ones included, leave unchanged rather than
            // wrapped.
            throw rethrow(t);
        }
    }
    
    @Override
    public final void setFormat(final Format format) {
    }

    // Rethrows a checked exception without declaring it
    private static <T extends Throwable> RuntimeException rethrow(final Throwable thrown) throws T {
        throw (T) thrown;
    }
}

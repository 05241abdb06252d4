package app.core;

import androidx.media3.datasource.DataReader;

import java.io.EOFException;
import java.io.IOException;
import java.io.UncheckedIOException;
import java.util.Arrays;

// Stand-in for media3's DefaultExtractorInput: an ExtractorInput over a DataReader from a byte position, of a known length or
// -1. Peeked bytes are kept until the read position passes them; a failed read is thrown as it came (unchecked where the
// interface declares no IOException).
public final class DefaultExtractorInput implements ExtractorInput {
    private final DataReader reader;
    private final long length;
    private long position;
    private byte[] peekBuffer = new byte[8192];
    private int peekBufferPosition;
    private int peekBufferLength;

    public DefaultExtractorInput(DataReader reader, long position, long length) {
        this.reader = reader;
        this.position = position;
        this.length = length;
    }

    @Override
    public long getLength() {
        return length;
    }

    @Override
    public long getPosition() {
        return position;
    }

    @Override
    public long getPeekPosition() {
        return position + peekBufferPosition;
    }

    @Override
    public void resetPeekPosition() {
        peekBufferPosition = 0;
    }

    @Override
    public void peekFully(byte[] target, int offset, int length) {
        tryPeekFully(target, offset, length, false);
    }

    @Override
    public boolean tryPeekFully(byte[] target, int offset, int length, boolean allowEndOfInput) {
        if (!advancePeekPosition(length, allowEndOfInput)) {
            return false;
        }
        System.arraycopy(peekBuffer, peekBufferPosition - length, target, offset, length);
        return true;
    }

    /** Moves the peek position on by length bytes, reading them as needed; false at the end of input when that is allowed. */
    public boolean advancePeekPosition(int length, boolean allowEndOfInput) {
        int needed = peekBufferPosition + length;
        if (needed > peekBuffer.length) {
            peekBuffer = Arrays.copyOf(peekBuffer, Math.max(needed, peekBuffer.length * 2));
        }
        try {
            while (peekBufferLength < needed) {
                int read = reader.read(peekBuffer, peekBufferLength, needed - peekBufferLength);
                if (read == -1) {
                    if (allowEndOfInput && peekBufferLength == peekBufferPosition) {
                        return false;
                    }
                    throw new EOFException();
                }
                peekBufferLength += read;
            }
        } catch (IOException e) {
            // Any reader failure leaves here wrapped in UncheckedIOException, and so does the
            // EOFException thrown just above when input ends too early. Media3's
            // DefaultExtractorInput throws these IOExceptions themselves.
            throw new UncheckedIOException(e);
        }
        peekBufferPosition = needed;
        return true;
    }

    @Override
    public void readFully(byte[] target, int offset, int length) throws EOFException {
        int fromPeek = Math.min(length, peekBufferLength);
        System.arraycopy(peekBuffer, 0, target, offset, fromPeek);
        dropPeeked(fromPeek);
        int done = fromPeek;
        while (done < length) {
            int read = read(target, offset + done, length - done);
            if (read == -1) {
                throw new EOFException();
            }
            done += read;
        }
        position += length;
    }

    @Override
    public void skipFully(int length) throws EOFException {
        if (skipUpTo(length) < length) {
            throw new EOFException();
        }
    }

    @Override
    public int skip(int length) {
        int skipped = skipUpTo(length);
        return skipped == 0 && length > 0 ? -1 : skipped;
    }

    private int skipUpTo(int length) {
        int fromPeek = Math.min(length, peekBufferLength);
        dropPeeked(fromPeek);
        int done = fromPeek;
        byte[] scratch = new byte[Math.min(length - done, 4096)];
        while (done < length) {
            int read = read(scratch, 0, Math.min(length - done, scratch.length));
            if (read == -1) {
                break;
            }
            done += read;
        }
        position += done;
        return done;
    }

    private int read(byte[] target, int offset, int length) {
        try {
            // This does not check whether the thread was interrupted. Media3 throws
            // InterruptedIOException in that case. A reader failure also leaves here unchecked,
            // where media3 throws the IOException.
            return reader.read(target, offset, length);
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
    }

    /** Drops the first count peeked bytes, which the read position has now passed. */
    private void dropPeeked(int count) {
        peekBufferLength -= count;
        peekBufferPosition = Math.max(0, peekBufferPosition - count);
        System.arraycopy(peekBuffer, count, peekBuffer, 0, peekBufferLength);
    }
}

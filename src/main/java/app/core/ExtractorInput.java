package app.core;

import java.io.EOFException;

/**
 * Media input read by the extractors: a read position plus a peek position that can run ahead of
 * it and be reset back to it. A read or skip that runs past the end throws EOFException.
 */
public interface ExtractorInput {
    long getLength();

    long getPosition();

    long getPeekPosition();

    void resetPeekPosition();

    void peekFully(byte[] target, int offset, int length);

    boolean tryPeekFully(byte[] target, int offset, int length, boolean allowEndOfInput);

    void readFully(byte[] target, int offset, int length) throws EOFException;

    void skipFully(int length) throws EOFException;

    int skip(int length);
}

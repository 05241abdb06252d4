package app.core;

/**
 * Media input read by the extractors: a read position plus a peek position that can run ahead of
 * it and be reset back to it.
 */
public interface ExtractorInput {
    long getLength();

    long getPosition();

    long getPeekPosition();

    void resetPeekPosition();

    void peekFully(byte[] target, int offset, int length);

    boolean tryPeekFully(byte[] target, int offset, int length, boolean allowEndOfInput);

    void readFully(byte[] target, int offset, int length);

    void skipFully(int length);

    int skip(int length);
}

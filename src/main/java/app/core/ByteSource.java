/*
 * Declares a closeable byte reader that reports position and size, detects its end and can rewind.
 */
package app.core;

import java.io.Closeable;
import java.io.IOException;

public interface ByteSource extends Closeable {
    long getPosition();

    long getSize();

    boolean isEnded() throws IOException;

    int read(byte[] buffer, int offset, int length) throws IOException;

    void rewind();
}

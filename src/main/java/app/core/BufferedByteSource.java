/*
 * Closeable byte source: subclasses implement read into a caller's buffer slice, with position,
 * limit and finished as public state.
 */
package app.core;

import java.io.Closeable;

public abstract class BufferedByteSource implements Closeable {
    public int position;
    public int limit;
    public boolean finished;

    public abstract int read(byte[] buffer, int offset, int length);
}

/*
 * Gives access to a file through a PathRef and a FileStore until it is closed. It lazily opens one
 * SourceReader over the store's input and hands the same reader back on later calls. A single lock
 * guards closed and the cached reader, so close cannot run between the closed check and the
 * reader's creation. Once closed, getPath and getOrCreateSink throw IllegalStateException.
 */
package app.core;

import app.core.aa0;
import app.core.aw4;

public final class FileSystemHandle implements ImageSourceHandle
{
    public SourceReader cachedSink;
    public boolean closed;
    public final PathRef path;
    public final FileStore fileSystem;
    public final String label;
    public final AutoCloseable closeable;
    public final Object lock;
    
    public FileSystemHandle(final PathRef path, final FileStore fileSystem, final String label, final AutoCloseable closeable) {
        this.path = path;
        this.fileSystem = fileSystem;
        this.label = label;
        this.closeable = closeable;
        this.lock = new Object();
    }
    
    @Override
    public final void close() {
        // Marks the handle closed before closing anything, so calls waiting on the lock fail
        // afterward. Checked exceptions from either close are swallowed, while runtime ones
        // propagate.
        synchronized (this.lock) {
            this.closed = true;
            final SourceReader cachedSink = this.cachedSink;
            if (cachedSink != null) {
                try {
                    cachedSink.close();
                }
                catch (RuntimeException ex) {
                    throw ex;
                }
                catch (Exception ex2) {}
            }
            final AutoCloseable closeable = this.closeable;
            if (closeable != null) {
                try {
                    aw4.r(closeable);
                }
                catch (RuntimeException ex3) {
                    throw ex3;
                }
                catch (Exception ex4) {}
            }
        }
    }
    
    @Override
    public final FileStore getFileSystem() {
        return this.fileSystem;
    }
    
    @Override
    public final SourceMetadata metadata() {
        // Always returns null, so no metadata is offered.
        return null;
    }
    
    @Override
    public final PathRef getPath() {
        synchronized (this.lock) {
            if (this.closed) {
                throw new IllegalStateException("closed");
            }
            return this.path;
        }
    }
    
    @Override
    public final aa0 getOrCreateSink() {
        synchronized (this.lock) {
            if (this.closed) {
                throw new IllegalStateException("closed");
            }
            SourceReader cachedSink;
            if ((cachedSink = this.cachedSink) == null) {
                final RawInput input = this.fileSystem.openInput(this.path);
                // Throws NullPointerException if the store returns no input, before anything is
                // cached.
                input.getClass();
                cachedSink = (this.cachedSink = new SourceReader(input));
            }
            return cachedSink;
        }
    }
}

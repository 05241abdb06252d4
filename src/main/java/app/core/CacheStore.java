package app.core;

import java.io.IOException;

/**
 * A store kept on disk whose upkeep SuspendTask kind 0 runs under its lock: while it is open it loads what it
 * holds, and writes itself again once it has gathered 2000 changes since it last did; a failed write leaves it
 * writing nowhere (errorState). The store's own reading and writing are its subclasses'.
 */
public abstract class CacheStore {
    public final Object lock = this;
    public boolean active;
    public boolean closed;
    public boolean loadFailed;
    public boolean saveFailed;
    /** The changes since the store was last written. */
    public int elapsedMs;
    public Object errorState;

    public abstract void load() throws IOException;

    public abstract void save() throws IOException;
}

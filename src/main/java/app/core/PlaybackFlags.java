/*
 * Two process-wide atomic flags, both starting false, readable and settable from any thread.
 */
package app.core;

import java.util.concurrent.atomic.AtomicBoolean;

public abstract class PlaybackFlags {
    public static final AtomicBoolean loaded = new AtomicBoolean(false);
    public static final AtomicBoolean ready = new AtomicBoolean(false);
}

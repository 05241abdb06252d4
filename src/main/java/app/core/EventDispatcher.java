/*
 * Posts decoder statistics to a listener on a given handler.
 */
package app.core;

import android.os.Handler;

import java.util.Objects;

public final class EventDispatcher {
    public final Handler handler;
    public final SessionState2 listener;

    public EventDispatcher(Handler handler, SessionState2 listener) {
        // A handler is required and kept only when a listener exists. With a null listener the
        // handler stays null, and dispatch posts nothing.
        Handler handler2 = listener != null ? Objects.requireNonNull(handler) : null;
        this.handler = handler2;
        this.listener = listener;
    }

    public final void dispatch(DecoderStats stats) {
        // takes the lock so pending writes to the stats are visible
        synchronized (stats) {
        }
        Handler handler = this.handler;
        if (handler != null) {
            // The stats are handed to a PostedTask, which runs later on the handler's thread.
            handler.post(new PostedTask(this, stats, (byte) 7));
        }
    }
}

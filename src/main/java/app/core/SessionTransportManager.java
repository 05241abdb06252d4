/*
 * Keeps a host session, a listener set that is safe to use from several threads, and a main-looper
 * handler with one RetryTask built around this manager. cancelPendingRetry removes that task from
 * the handler's queue.
 */
package app.core;

import android.os.Looper;

import java.util.Collections;
import java.util.HashSet;
import java.util.Set;

public final class SessionTransportManager {
    public static final SessionLogger LOG = new SessionLogger("SessionTransController", null);
    public boolean connected;
    public SessionCallback sessionCallback;
    /**
     * A synchronized wrapper: single calls are thread-safe, but iterating must hold the set's own
     * lock.
     */
    public final Set listeners = Collections.synchronizedSet(new HashSet());
    public final HostSession hostSession;
    public final LooperHandler handler;
    public final RetryTask retryTask;

    public SessionTransportManager(HostSession hostSession) {
        this.hostSession = hostSession;
        // Built on the main looper, so posted retries run on the main thread.
        this.handler = new LooperHandler(Looper.getMainLooper(), (byte) 5);
        this.retryTask = new RetryTask(this, (byte) 1);
    }

    public final void cancelPendingRetry() {
        // Removal matches by instance, so only queued runs of this one stored retryTask object are
        // dropped.
        this.handler.removeCallbacks(this.retryTask);
    }
}

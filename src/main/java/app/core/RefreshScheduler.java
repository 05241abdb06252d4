/*
 * Holds the state for token refreshes: a TokenRefresher built from the given provider and
 * executors, a marker, and volatile status fields that are read across threads. The constructor
 * wires a RefreshListener over these into the app-wide ForegroundTracker.
 */
package app.core;

import android.app.Application;
import android.content.Context;

import java.util.concurrent.Executor;
import java.util.concurrent.ScheduledExecutorService;

public final class RefreshScheduler {
    public final TokenRefresher scheduler;
    public final ContentMarker timer;
    public volatile long lastUpdateMillis;
    public volatile boolean started;
    public volatile boolean closed;
    public volatile int retryCount;

    public RefreshScheduler(Context context, TokenProvider task, Executor executor, ScheduledExecutorService service) {
        AppUtils4.checkNotNull(context);
        TokenRefresher sched = new TokenRefresher(task, executor, service);
        ContentMarker marker = new ContentMarker((byte)16);
        this.scheduler = sched;
        this.timer = marker;
        this.lastUpdateMillis = -1L;
        // The tracker is initialized from the application context before its instance receives the
        // listener.
        ForegroundTracker.initialize((Application)context.getApplicationContext());
        RefreshListener callback = new RefreshListener(this, this.scheduler, this.timer);
        ForegroundTracker.instance.addListener(callback);
    }

    /**
     * Ready only when started, not closed, retryCount is positive and lastUpdateMillis has moved
     * off the -1 set at construction.
     */
    public final boolean isReady() {
        return this.started && !this.closed && this.retryCount > 0 && this.lastUpdateMillis != -1L;
    }
}

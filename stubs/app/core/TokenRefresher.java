package app.core;

import java.util.concurrent.Executor;
import java.util.concurrent.ScheduledExecutorService;
import java.util.concurrent.ScheduledFuture;
import java.util.concurrent.TimeUnit;

// Stand-in for Firebase App Check's token refresher: after a delay it asks the provider for a new token on the
// executor; a new schedule or a cancel drops the pending one.
public final class TokenRefresher {
    private final TokenProvider provider;
    private final Executor executor;
    private final ScheduledExecutorService service;
    private ScheduledFuture<?> pending;

    public TokenRefresher(TokenProvider provider, Executor executor, ScheduledExecutorService service) {
        this.provider = provider;
        this.executor = executor;
        this.service = service;
    }

    public synchronized void schedule(long delayMillis) {
        cancel();
        pending = service.schedule(() -> executor.execute(provider::fetchToken), Math.max(0L, delayMillis), TimeUnit.MILLISECONDS);
    }

    public synchronized void cancel() {
        if (pending != null) {
            pending.cancel(false);
            pending = null;
        }
    }
}

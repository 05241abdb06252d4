package app.core;

import com.google.common.util.concurrent.AsyncCallable;
import com.google.common.util.concurrent.ListenableFuture;

/**
 * Reposts a notification update to the main thread: when run there, it asks the hub again and
 * follows the future the hub returns.
 */
public final class MainThreadTask implements AsyncCallable<Object> {
    public final ServiceHub hub;
    public final UpdateRequest request;
    public final byte kind;

    public MainThreadTask(ServiceHub hub, UpdateRequest request, byte kind) {
        this.hub = hub;
        this.request = request;
        this.kind = kind;
    }

    @Override
    public ListenableFuture<Object> call() {
        return hub.prepareOnMainThread(request);
    }
}

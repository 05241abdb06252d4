/*
 * Base for pending results of requests made through a RemoteMediaClient. Subclasses implement
 * executeTask. runSafely runs it under the client's lock and turns an AudioFormatException into a
 * StatusResult with status code 2100 instead of throwing. c builds the result for a given status,
 * and getCallbacks creates one EventSinkImpl per instance on first use.
 */
package app.core;

import com.google.android.gms.cast.framework.media.RemoteMediaClient;
import com.google.android.gms.common.api.Status;
import com.google.android.gms.common.api.internal.BasePendingResult;

import java.util.Iterator;
import java.util.Objects;
import java.util.concurrent.CopyOnWriteArrayList;

public abstract class PendingResultBase extends BasePendingResult {
    public final RemoteMediaClient pendingState;
    public final boolean skipCheck;
    public EventSinkImpl callbacks;

    public PendingResultBase(RemoteMediaClient session, boolean skipCheck) {
        super((ApiCallQueue) null);
        Objects.requireNonNull(session);
        this.pendingState = session;
        this.skipCheck = skipCheck;
    }

    @Override
    public final ApiResult c(Status status) {
        return new StatusResult(this, status);
    }

    public abstract void executeTask() throws AudioFormatException;

    public final EventSink getCallbacks() {
        // Not synchronized: the sink is created on the first call and the same one is returned
        // after that.
        if (this.callbacks == null) {
            this.callbacks = new EventSinkImpl(this, (byte) 2);
        }
        return this.callbacks;
    }

    public final void runSafely() {
        // Unless skipCheck is set, the client's queue must be empty. A non-empty queue fails with
        // an exception built from its iterator. Each listener is only dereferenced.
        if (!this.skipCheck) {
            RemoteMediaClient session = this.pendingState;
            Iterator pendingTasks = session.queue.iterator();
            if (pendingTasks.hasNext()) {
                throw MessageFormat2.unexpectedElement(pendingTasks);
            }
            Iterator<MediaStatusListener> callbacks = ((CopyOnWriteArrayList<MediaStatusListener>) session.listeners).iterator();
            while (callbacks.hasNext()) {
                MediaStatusListener callback = callbacks.next();
                callback.getClass();
            }
        }
        try {
            // executeTask holds the client's lock, so it cannot interleave with other code that
            // synchronizes on that lock.
            synchronized (this.pendingState.lock) {
                this.executeTask();
            }
        } catch (AudioFormatException error) {
            // Only AudioFormatException is converted into a result. Any other exception propagates
            // to the caller.
            Status status = new Status(2100, null, null, null);
            this.f(new StatusResult(this, status));
        }
    }
}

package app.core;

import com.google.android.gms.tasks.TaskCompletionSource;

// Stand-in for Play Core's task run against its bound service: it completes its source, and fails it when the
// service can't be reached.
public abstract class ServiceTask implements Runnable {
    public final TaskCompletionSource source;

    protected ServiceTask(TaskCompletionSource source) {
        this.source = source;
    }

    /** Fails the task's source with the error, unless it is already complete. */
    public final void fail(Exception error) {
        if (source != null) {
            source.trySetException(error);
        }
    }
}

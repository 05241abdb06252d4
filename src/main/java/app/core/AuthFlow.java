package app.core;

import kotlin.jvm.functions.Function1;
import kotlinx.coroutines.DisposableHandle;
import kotlinx.coroutines.Job;

/** Job helpers: the completion handler a job runs once it completes. */
public final class AuthFlow {
    private AuthFlow() {
    }

    /** Runs handler when job completes (at once, when invokeImmediately and it already has). */
    public static DisposableHandle onCompletion(Job job, boolean invokeImmediately, Function1 handler) {
        return job.invokeOnCompletion(false, invokeImmediately, handler);
    }
}

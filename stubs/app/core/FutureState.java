package app.core;

import kotlin.coroutines.Continuation;
import kotlinx.coroutines.CancellableContinuationImpl;
import kotlinx.coroutines.Job;

// Stand-in for kotlinx.coroutines' cancellable continuation as its child node cancels it: kotlinx's own, with the
// reusable node (when it is one) whose value slot a cancellation is handed to.
public class FutureState extends CancellableContinuationImpl {
    public Node node;

    public FutureState(Continuation delegate, int resumeMode, Node node) {
        super(delegate, resumeMode);
        this.node = node;
    }

    public final boolean isReusable() {
        return node != null;
    }

    public final Throwable cancellationCause(Job job) {
        return getContinuationCancellationCause(job);
    }

    public final void detachChild() {
        detachChild$kotlinx_coroutines_core();
    }
}

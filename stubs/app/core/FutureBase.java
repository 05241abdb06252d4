package app.core;

import kotlinx.coroutines.JobNode;

// Stand-in for kotlinx.coroutines' job node under the names the child-continuation node overrides: kotlinx's own JobNode,
// told the cause when its job starts cancelling (handlesCancelling) or completes.
public abstract class FutureBase extends JobNode {
    public abstract boolean handlesCancelling();

    public abstract void onCompletion(Throwable cause);

    @Override
    public final boolean getOnCancelling() {
        return handlesCancelling();
    }

    @Override
    public final void invoke(Throwable cause) {
        onCompletion(cause);
    }
}

package app.core;

import kotlinx.coroutines.JobNode;

// Stand-in for kotlinx.coroutines' job node under the names the copied node classes override: kotlinx's own JobNode,
// told of its job's cancellation (onCancel) when isOnCancelling, else of its completion.
public abstract class CompletionNode extends JobNode {
    public abstract boolean isOnCancelling();

    public abstract void onCancel(Throwable cause);

    @Override
    public final boolean getOnCancelling() {
        return isOnCancelling();
    }

    @Override
    public final void invoke(Throwable cause) {
        onCancel(cause);
    }
}

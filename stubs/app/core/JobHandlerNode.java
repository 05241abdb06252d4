package app.core;

// Stand-in for kotlinx.coroutines' job completion handler node: told the cause when its job completes (or starts
// cancelling, when handlesCancelling is true).
public abstract class JobHandlerNode {
    public abstract boolean handlesCancelling();

    public abstract void onCause(Throwable cause);
}

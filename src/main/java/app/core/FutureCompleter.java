/*
 * Completion handler that cancels a FutureState with the cancellation cause taken from the job
 * that finished. For a reusable future it first works on the future's Node. A pending marker is
 * swapped for the cause and the handler returns. A Throwable already stored ends the handler. Any
 * other value is cleared to null and then cancel runs. A future that is not reusable is also
 * detached from its parent after the cancel.
 */
package app.core;

import kotlinx.coroutines.Job;
import sun.misc.Unsafe;

public final class FutureCompleter extends FutureBase {

    public final FutureState future;

    public FutureCompleter(FutureState future) {
        this.future = future;
    }

    @Override
    public final boolean handlesCancelling() {
        return true;
    }

    @Override
    public final void onCompletion(Throwable cause) {
        Job job = getJob();
        FutureState futureState = this.future;
        Throwable cancellationCause = futureState.cancellationCause(job);
        if (futureState.isReusable()) {
            // Hand the cancellation to the reusable node when it is still pending.
            Node node = (Node) futureState.node;
            long offset = Node.VALUE_OFFSET;
            // The loop rereads the node's value with a volatile read on each pass and retries
            // compare-and-swap until one of the three cases settles.
            postpone:
            while (true) {
                Object state = UnsafeAccess.UNSAFE.getObjectVolatile(node, offset);
                PendingMarker pendingMarker = StateFactory.PENDING;
                if (Equality.equalsNullSafe(state, pendingMarker)) {
                    Unsafe unsafe;
                    do {
                        unsafe = UnsafeAccess.UNSAFE;
                        if (unsafe.compareAndSwapObject(node, Node.VALUE_OFFSET, pendingMarker, cancellationCause)) {
                            return;
                        }
                    } while (unsafe.getObjectVolatile(node, offset) == pendingMarker);
                    // The inner loop retries only while the value is still the pending marker;
                    // once another thread changes it, the outer loop looks at the new value.
                    continue;
                }
                // A Throwable already in the node ends the handler without calling cancel.
                if (state instanceof Throwable) {
                    return;
                }
                Unsafe unsafe;
                do {
                    unsafe = UnsafeAccess.UNSAFE;
                    // Any other value is swapped for null, and the loop is left so that cancel
                    // runs below.
                    if (unsafe.compareAndSwapObject(node, Node.VALUE_OFFSET, state, null)) {
                        break postpone;
                    }
                } while (unsafe.getObjectVolatile(node, offset) == state);
            }
        }
        futureState.cancel(cancellationCause);
        if (!futureState.isReusable()) {
            futureState.detachChild();
        }
    }
}

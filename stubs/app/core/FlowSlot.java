// Stand-in for kotlinx.coroutines' AbstractSharedFlowSlot under the name the files use: one collector's place in a shared flow.
package app.core;

public abstract class FlowSlot {
    /** Takes this slot for a new collector under the flow's lock; false when it is taken already. */
    public abstract boolean offer(AbstractSharedFlow flow);

    /** Frees this slot under the flow's lock; returns the continuations to resume after it. */
    public abstract kotlin.coroutines.Continuation[] take(AbstractSharedFlow flow);
}

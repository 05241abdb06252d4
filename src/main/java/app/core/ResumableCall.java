package app.core;

import kotlin.coroutines.Continuation;
import kotlinx.coroutines.flow.FlowKt;

public final class ResumableCall extends ContinuationBase {
    public StatsCollector owner;
    public Holder session;
    public Object result;
    public int label;

    public ResumableCall(Continuation continuation) {
        super(continuation);
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        this.label |= Integer.MIN_VALUE;
        // Re-enters first with null arguments; the work continues from state saved in this
        // object.
        return FlowKt.first(null, null, this);
    }
}

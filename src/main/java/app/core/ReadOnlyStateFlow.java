package app.core;

import kotlinx.coroutines.flow.StateFlow;

/**
 * A read-only view of a state flow; it is itself a StateFlow, so it can be collected.
 */
public class ReadOnlyStateFlow implements StateFlow {
    public final StateFlow flow;

    public ReadOnlyStateFlow(StateFlow flow) {
        this.flow = flow;
    }

    public final Object getValue() {
        return this.flow.getValue();
    }

    @Override
    public final java.util.List getReplayCache() {
        return this.flow.getReplayCache();
    }

    @Override
    public final Object collect(kotlinx.coroutines.flow.FlowCollector collector, kotlin.coroutines.Continuation continuation) {
        return this.flow.collect(collector, continuation);
    }
}

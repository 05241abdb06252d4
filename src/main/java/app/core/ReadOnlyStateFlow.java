package app.core;

import kotlinx.coroutines.flow.StateFlow;

/**
 * A read-only view of a state flow.
 */
public class ReadOnlyStateFlow {
    public final StateFlow flow;

    public ReadOnlyStateFlow(StateFlow flow) {
        this.flow = flow;
    }

    public final Object getValue() {
        return this.flow.getValue();
    }
}

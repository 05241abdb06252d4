/*
 * Wraps the given state flow in a new ReadOnlyStateFlow on each call.
 */
package app.core;

import kotlinx.coroutines.flow.StateFlow;

/**
 * Read-only views of state flows.
 */
public final class StateViews {
    private StateViews() {
    }

    public static ReadOnlyStateFlow asReadOnly(StateFlow flow) {
        return new ReadOnlyStateFlow(flow);
    }
}

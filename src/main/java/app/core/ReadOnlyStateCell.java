package app.core;

import kotlinx.coroutines.flow.StateFlow;

/**
 * A read-only view of a setting's state; state is the observed flow.
 */
public final class ReadOnlyStateCell extends ReadOnlyStateFlow {
    public final StateFlow state;

    public ReadOnlyStateCell(StateFlow state) {
        super(state);
        this.state = state;
    }
}

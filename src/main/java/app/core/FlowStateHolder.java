package app.core;

/** Holds a FlowState that ResetStateAction sets back to false. */
public final class FlowStateHolder {
    public final Object flowState;

    public FlowStateHolder(FlowState flowState) {
        this.flowState = flowState;
    }
}

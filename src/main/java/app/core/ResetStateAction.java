/*
 * Callback whose invocation sets the holder's flow state to false; the kind byte picks the branch,
 * and kind 0 returns k87.a after that reset.
 */
package app.core;

import app.core.k87;

public final class ResetStateAction implements Callback {
    public final FlowStateHolder state;
    public final byte kind;

    public ResetStateAction(FlowStateHolder state, byte kind) {
        this.kind = kind;
        this.state = state;
    }

    @Override
    public final Object invoke() {
        byte kind = this.kind;
        FlowStateHolder state = this.state;
        switch (kind) {
            case 0:
                ((FlowState) state.flowState).setValue(Boolean.FALSE);
                return k87.a;
            default:
                ((FlowState) state.flowState).setValue(Boolean.FALSE);
                throw null;
        }
    }
}

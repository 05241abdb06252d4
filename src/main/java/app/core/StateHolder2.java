/*
 * Creates StateRequests and reconciles each with the slot from the previous pass. resolveState
 * keeps the current slot when it fits the request. Otherwise it builds a MutableStateSlot for a
 * persistent request, a ComputedSlot when a computation is given, and a StaticValueSlot for
 * everything else.
 */
package app.core;

public abstract class StateHolder2 {
    public final LazyValueSlot stateFlow;

    public StateHolder2(ClickAction onClick) {
        this.stateFlow = new LazyValueSlot(onClick);
    }

    public StateRequest valueRequest(Object obj) {
        return new StateRequest(this, obj, obj == null, null, null, true);
    }

    public ValueSlot getStateFlow() {
        return this.stateFlow;
    }

    public final StateRequest keyedRequest(ValueCallback onClick) {
        return new StateRequest(this, null, false, null, onClick, false);
    }

    /**
     * A MutableStateSlot is reused only for a persistent request, with the new value written into
     * it. A StaticValueSlot is reused only for a non-persistent request whose value equals the
     * stored one. A ComputedSlot is reused only for the identical computation instance. E.g. a
     * static slot holding a, with a request for a, is returned; a request for b yields a new
     * StaticValueSlot.
     */
    public final ValueSlot resolveState(StateRequest request, ValueSlot current) {
        boolean isMutable = current instanceof MutableStateSlot;
        ValueSlot state = null;
        if (isMutable) {
            if (request.persistent) {
                MutableStateSlot mutableSlot = (MutableStateSlot) current;
                state = mutableSlot;
                mutableSlot.state.setValue(request.resolvedValue());
            }
        } else if (current instanceof StaticValueSlot) {
            if ((request.explicitNull || request.initialValue != null) && !request.persistent) {
                Object value = request.resolvedValue();
                StaticValueSlot staticSlot = (StaticValueSlot) current;
                if (LayoutHelper.equalsNullSafe(value, staticSlot.value)) {
                    state = staticSlot;
                }
            }
        } else if (current instanceof ComputedSlot) {
            ComputedSlot computedSlot = (ComputedSlot) current;
            if (request.computation == computedSlot.computation) {
                state = computedSlot;
            }
        }
        if (state != null) {
            return state;
        }
        if (request.persistent) {
            Object initialValue = request.initialValue;
            MutationPolicy policy = request.policy;
            // A request without a policy uses MutationPolicy.DEFAULT.
            MutationPolicy effectivePolicy = policy == null ? MutationPolicy.DEFAULT : policy;
            return new MutableStateSlot(new ParcelableState(initialValue, effectivePolicy));
        }
        ValueCallback computation = request.computation;
        if (computation != null) {
            return new ComputedSlot(computation);
        }
        Object value = request.resolvedValue();
        return new StaticValueSlot(value);
    }
}

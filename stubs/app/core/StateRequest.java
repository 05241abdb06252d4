package app.core;

// Stand-in for Compose's ProvidedValue under the name StateHolder2 gives it: the local, the value it is given
// (explicitNull when that value is null), the change policy, the computation of a computed value, and whether it
// is kept in a state (persistent).
public final class StateRequest {
    public final StateHolder2 holder;
    public final Object initialValue;
    public final boolean explicitNull;
    public final MutationPolicy policy;
    public final ValueCallback computation;
    public final boolean persistent;

    public StateRequest(StateHolder2 holder, Object initialValue, boolean explicitNull, MutationPolicy policy,
            ValueCallback computation, boolean persistent) {
        this.holder = holder;
        this.initialValue = initialValue;
        this.explicitNull = explicitNull;
        this.policy = policy;
        this.computation = computation;
        this.persistent = persistent;
    }

    /** The value given: null when given as null, else the value; a computed request has none. */
    public Object resolvedValue() {
        if (explicitNull) {
            return null;
        }
        if (initialValue != null) {
            return initialValue;
        }
        throw new IllegalStateException("Unexpected form of a provided value");
    }
}

package app.core;

/** Takes each value a flow emits; a suspending emit hands back the suspension marker. */
public interface EmitTarget {
    Object emit(Object value, SuspendContinuation continuation);
}

/*
 * Collector that stores each emitted value in the shared holder, then throws an EmitSignal
 * carrying itself, so collection ends at the first value. Both kind branches behave identically.
 */
package app.core;

public final class ValueEmitter implements EmitTarget {
    public final byte kind;
    public final Holder holder;

    public ValueEmitter(final Holder holder, final byte kind) {
        this.kind = kind;
        this.holder = holder;
    }

    @Override
    public final Object emit(final Object value, final SuspendContinuation continuation) {
        final Holder holder = this.holder;
        switch (this.kind) {
            case 0:
                holder.value = value;
                throw new EmitSignal(this);
            default:
                holder.value = value;
                throw new EmitSignal(this);
        }
    }
}

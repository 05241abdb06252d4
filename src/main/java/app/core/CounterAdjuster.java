/*
 * Raises or lowers by one an int counter on one of two owner types, chosen by a kind byte fixed
 * when the object is built.
 */
package app.core;

public final class CounterAdjuster {
    public final byte kind;
    public final Object target;

    public CounterAdjuster(Object target, byte kind) {
        this.kind = kind;
        this.target = target;
    }

    public final void decrementCounter() {
        byte kind = this.kind;
        Object target = this.target;
        // Kind 0 treats the target as a CounterOwner and any other kind as a CounterHolder, so a
        // target of the other type throws ClassCastException.
        switch (kind) {
            case 0:
                ((CounterOwner) target).counter--;
                return;
            default:
                ((CounterHolder) target).counter--;
                return;
        }
    }

    public final void incrementCounter() {
        byte kind = this.kind;
        Object target = this.target;
        switch (kind) {
            case 0:
                ((CounterOwner) target).counter++;
                return;
            default:
                ((CounterHolder) target).counter++;
                return;
        }
    }
}

package app.core;

import kotlin.jvm.functions.Function0;

/**
 * A no-argument function that reads one captured state, for snapshot flows and derived values;
 * the kind byte picks what is read.
 */
public final class StateReader implements Function0<Object> {
    public final Object captured;
    public final int kind;

    /** The registry that hears of writes to the states read through read(); set by a snapshot observer. */
    public Object registry;

    public StateReader(Object captured, byte kind) {
        this.captured = captured;
        this.kind = kind;
    }

    /** A reader for a snapshot observer (DataPurgeContinuation's kinds above 4), which sets its registry. */
    public StateReader() {
        this(null, (byte) 0);
    }

    /** Runs block, and has the registry signal changes when a state it read is written. */
    public Object read(kotlinx.coroutines.channels.Channel changes, Function0 block) {
        java.util.Set<Object> reads = new java.util.HashSet<>();
        Object value = StateFactory.observeReads(block::invoke, reads);
        ((ChangeRegistry) registry).watch(changes, (java.util.Set) reads);
        return value;
    }

    @Override
    public Object invoke() {
        switch (kind) {
            case 1:
                // The observed state's value (AutomixLambda kind 23 follows it).
                return ((ObservedState) captured).getValue();
            case 6:
                // The held state's current value.
                return ((androidx.compose.runtime.MutableState) captured).getValue();
            case 8:
                // The element the captured factory makes now (SuspendStepLambda kind 10 follows it).
                return ((PlayerFactory) captured).create(null);
            default:
                // Kind 12 reads a class not yet in the build.
                throw new IllegalStateException("StateReader kind " + kind + " has no body");
        }
    }
}

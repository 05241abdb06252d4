package app.core;

import kotlin.jvm.functions.Function0;

/**
 * A no-argument function that reads one captured state, for snapshot flows and derived values;
 * the kind byte picks what is read.
 */
public final class StateReader implements Function0<Object> {
    public final Object captured;
    public final int kind;

    public StateReader(Object captured, byte kind) {
        this.captured = captured;
        this.kind = kind;
    }

    @Override
    public Object invoke() {
        switch (kind) {
            case 6:
                // The held state's current value.
                return ((androidx.compose.runtime.MutableState) captured).getValue();
            default:
                // Kinds 1, 8 and 12 read classes not yet in the build.
                throw new IllegalStateException("StateReader kind " + kind + " has no body");
        }
    }
}

package app.core;

import java.util.concurrent.CancellationException;

/**
 * Thrown by a collector that has what it waited for (the first value) to stop the flow it collects;
 * owner tells the collecting side that the stop is its own and not a failure.
 */
public final class EmitSignal extends CancellationException {
    public final Object owner;

    public EmitSignal(Object owner) {
        super("Flow was aborted, no more elements needed");
        this.owner = owner;
    }
}

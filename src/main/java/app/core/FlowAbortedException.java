package app.core;

import java.util.concurrent.CancellationException;

/** Thrown by a collector to end collection early; owner is the collector that threw it. */
public class FlowAbortedException extends CancellationException {
    public final Object owner;

    public FlowAbortedException(Object owner) {
        super("Flow was aborted, no more elements needed");
        this.owner = owner;
    }

    // No stack trace: it only carries control back to the operator that started collecting.
    @Override
    public Throwable fillInStackTrace() {
        return this;
    }
}
